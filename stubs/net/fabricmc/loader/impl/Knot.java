/*
 * Stand-in for Fabric Loader's launcher (not Fabric's code): reads fabric.mod.json, bootstraps
 * sponge-mixin once per JVM with the mod's mixin configs, makes a child-first class loader that
 * passes the game's and the mod's class bytes through the mixin transformer, and starts the
 * stand-in game (net.minecraft.server.MinecraftServer) in it.
 */
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Unlike Fabric Loader, which reads every mod's metadata and launches one game per process, this
 * reads a single fabric.mod.json, and boot may start further games in one JVM, each with a new
 * loader and run dir.
 */
public final class Knot extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "net.fabricmc.loader.", "net.fabricmc.api."};
    static IMixinTransformer transformer;
    static volatile Knot current;
    private static final Map<String, byte[]> transformed = new ConcurrentHashMap<>();

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        boot(Path.of(System.getProperty("lifeseries.runDir", "run")), System.in, System.out);
        System.exit(0);
    }

    /** Boots a fresh game in its own class loader and run dir, then runs its console on the given input. */
    public static void boot(Path runDir, InputStream in, PrintStream out) throws Exception {
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        List<String> mixinConfigs = new ArrayList<>();
        try (InputStream json = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : mod.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(c -> classes.add(c.getAsString()));
                entrypoints.put(e.getKey(), classes);
            }
            mod.getAsJsonArray("mixins").forEach(c -> mixinConfigs.add(c.getAsString()));
        }
        current = new Knot();
        bootstrapMixin(mixinConfigs);
        FabricLoader.getInstance().setUp(runDir, current, entrypoints);
        Method main = current.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", Path.class, BufferedReader.class, PrintStream.class);
        main.invoke(null, runDir, new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)), out);
    }

    private static synchronized void bootstrapMixin(List<String> configs) throws Exception {
        // Bootstraps once per JVM: later boots keep the first transformer and its mixin configs,
        // and the static transformed map serves them the class bytes made before.
        if (transformer != null) {
            return;
        }
        MixinBootstrap.init();
        configs.forEach(Mixins::addConfiguration);
        // Fabric Loader sets the side from its environment; here it is always CLIENT, though boot
        // starts net.minecraft.server.MinecraftServer.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        if (transformer == null) {
            throw new IllegalStateException("Mixin offered no transformer");
        }
        // Applies every mixin to its target now, so that a mixin whose target is wrong stops the start.
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = transformed.get(name);
                if (bytes == null) {
                    bytes = readClass(name);
                    if (bytes == null) {
                        return super.loadClass(name, resolve);
                    }
                    bytes = transformer.transformClassBytes(name, name, bytes);
                    transformed.put(name, bytes);
                }
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    static byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
