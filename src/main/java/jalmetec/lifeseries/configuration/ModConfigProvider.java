package jalmetec.lifeseries.configuration;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the config's keys with their defaults and comments, and the default file text made from
 * them.
 */
public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();
    private final StringBuilder contents = new StringBuilder();

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String comment) {
        configsList.add(keyValuePair);
        contents.append("#").append(comment).append("\n")
                .append(keyValuePair.getFirst()).append("=").append(keyValuePair.getSecond()).append("\n");
    }

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }

    /**
     * The text written to a new config file: each key's comment, then the key and its default.
     */
    public String get() {
        return contents.toString();
    }
}
