/*
 * Stand-in for Fabric Loader's FabricLoader (not Fabric's code): the run dir's config folder and
 * the entrypoints of fabric.mod.json, created in the game's class loader.
 */
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike Fabric Loader, getEntrypoints builds new instances on every call and takes each entry
 * only as a class with a no-argument constructor.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path runDir;
    private ClassLoader gameLoader;
    private Map<String, List<String>> entrypoints;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public void setUp(Path runDir, ClassLoader gameLoader, Map<String, List<String>> entrypoints) {
        this.runDir = runDir;
        this.gameLoader = gameLoader;
        this.entrypoints = entrypoints;
    }

    public Path getConfigDir() {
        return runDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> instances = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            try {
                instances.add(type.cast(Class.forName(name, true, gameLoader).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create entrypoint " + name + " (" + key + ")", e);
            }
        }
        return instances;
    }
}
