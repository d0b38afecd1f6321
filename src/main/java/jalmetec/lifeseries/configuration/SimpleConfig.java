package jalmetec.lifeseries.configuration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import jalmetec.lifeseries.LifeSeries;

/**
 * A key=value config file in the loader's config dir. The first request writes it from the
 * provider's defaults; every request reads it back.
 */
public class SimpleConfig {
    private final Map<String, String> values = new HashMap<>();

    public static ConfigRequest of(String filename) {
        return new ConfigRequest(filename);
    }

    private SimpleConfig(Path file, ModConfigProvider provider) {
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, provider.get());
            }
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) {
                    values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        } catch (IOException e) {
            LifeSeries.LOGGER.error("Could not read config " + file + ", using the defaults", e);
        }
    }

    /** The key's value, or the default when it is missing or not a whole number. */
    public int getOrDefault(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The key's value, or the default when it is missing or neither true nor false. */
    public boolean getOrDefault(String key, boolean defaultValue) {
        String value = values.get(key);
        return "true".equalsIgnoreCase(value) || (!"false".equalsIgnoreCase(value) && defaultValue);
    }

    public static class ConfigRequest {
        private final String filename;
        private ModConfigProvider provider = new ModConfigProvider();

        private ConfigRequest(String filename) {
            this.filename = filename;
        }

        public ConfigRequest provider(ModConfigProvider provider) {
            this.provider = provider;
            return this;
        }

        public SimpleConfig request() {
            return new SimpleConfig(FabricLoader.getInstance().getConfigDir().resolve(filename + ".properties"), provider);
        }
    }
}
