/*
 * Stand-in for Minecraft's MinecraftServer, with this stand-in game's text console. It starts as
 * the game does under Fabric (Cardinal Components, then the "main" and "client" entrypoints,
 * command registration and item group building), then reads console lines; see the README.
 */
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_2995;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Unlike Minecraft's server, which runs a tick loop and saves player data as NBT files, this one
 * starts the mod's entrypoints and then runs the tasks that a daemon reader thread queues from
 * console lines, one at a time. It keeps going until a stop line or the end of input queues a
 * final task that ends the loop. On stop, each online player's component ints are written to a
 * properties file under playerdata in the run directory, and a join reads that file back.
 */
public class MinecraftServer {
    private static PrintStream out = System.out;
    public final Map<String, class_3222> players = Collections.synchronizedMap(new LinkedHashMap<>());
    public final class_3218 world = new class_3218();
    private final class_2995 scoreboard = new class_2995();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Set<String> ops = new HashSet<>();
    private final FabricItemGroupEntries foodAndDrink = new FabricItemGroupEntries();
    private final Path runDir;
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private boolean stopped;

    /** Prints one line of what WHO would see. */
    public static void print(String who, String what) {
        out.println("[" + who + "] " + what);
    }

    public static void main(Path runDir, BufferedReader in, PrintStream out) throws IOException, InterruptedException {
        MinecraftServer.out = out;
        EntityComponentFactoryRegistry.boot();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator.run();
            return;
        }
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        new MinecraftServer(runDir).run(in);
    }

    private MinecraftServer(Path runDir) {
        this.runDir = runDir;
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).invoker().modifyEntries(foodAndDrink);
    }

    public class_2168 method_3739() {
        return new class_2168(this, null, 4, "Server");
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    /** Runs the task on the server thread, the one that runs the console lines, in the order given. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    private void run(BufferedReader in) throws IOException, InterruptedException {
        print("server", "Done! Console ready");
        Thread reader = new Thread(() -> read(in), "Server console handler");
        reader.setDaemon(true);
        reader.start();
        while (!stopped) {
            tasks.take().run();
        }
        for (class_3222 player : players.values()) {
            Properties saved = new Properties();
            ComponentRegistryV3.INSTANCE.save(player).ints.forEach((key, value) -> saved.setProperty(key, value.toString()));
            Files.createDirectories(saveFile(player.method_5820()).getParent());
            try (Writer writer = Files.newBufferedWriter(saveFile(player.method_5820()))) {
                saved.store(writer, "components of " + player.method_5820());
            }
        }
        print("server", "Stopping the server");
    }

    /** Hands each console line to the server thread; a wait line pauses the reading, not the server. */
    private void read(BufferedReader in) {
        try {
            for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
                String[] words = line.trim().split(" +");
                // A wait line such as "wait 0.5" makes this reader sleep for 500 ms, while tasks
                // already queued keep running on the server thread.
                if (words[0].equals("wait")) {
                    Thread.sleep((long) (Double.parseDouble(words.length > 1 ? words[1] : "") * 1000));
                } else if (!line.isBlank()) {
                    String typed = line.trim();
                    execute(() -> line(typed, words));
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            execute(() -> stopped = true);
        }
    }

    private void line(String line, String[] words) {
        if (words[0].startsWith("/")) {
            command(method_3739(), line);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            class_3222 player = player(words[0]);
            if (player != null) {
                command(new class_2168(this, player, ops.contains(player.method_5820()) ? 4 : 0, player.method_5820()), line.substring(words[0].length()).trim());
            }
        } else {
            try {
                console(words);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private void command(class_2168 source, String line) {
        try {
            dispatcher.execute(line.substring(1), source);
        } catch (CommandSyntaxException e) {
            source.sendError(e.getMessage());
        } catch (RuntimeException e) {
            System.err.println("Command exception: " + line + ": " + e);
            source.sendError("An unexpected error occurred trying to execute that command");
        }
    }

    /** Where a player's components are saved on stop and loaded on join. */
    private Path saveFile(String name) {
        return runDir.resolve("playerdata/" + name + ".properties");
    }

    private class_3222 player(String name) {
        class_3222 player = players.get(name);
        if (player == null) {
            print("server", "No player named " + name + " is online");
        }
        return player;
    }

    private void console(String[] words) throws IOException {
        String arg = words.length > 1 ? words[1] : "";
        class_310 client = class_310.method_1551();
        switch (words[0]) {
            case "join" -> {
                if (arg.isEmpty() || players.containsKey(arg)) {
                    print("server", "Cannot join: " + (arg.isEmpty() ? "no name given" : arg + " is already online"));
                    return;
                }
                class_3222 player = new class_3222(this, arg);
                players.put(arg, player);
                if (client.field_1724 == null) {
                    client.field_1724 = new class_746(arg);
                }
                class_2487 saved = new class_2487();
                Path file = saveFile(arg);
                if (Files.exists(file)) {
                    Properties properties = new Properties();
                    try (Reader reader = Files.newBufferedReader(file)) {
                        properties.load(reader);
                    }
                    properties.forEach((key, value) -> saved.ints.put((String) key, Integer.parseInt((String) value)));
                }
                ComponentRegistryV3.INSTANCE.onJoin(player, saved);
                print("server", arg + " joined the game");
                player.method_34225();
            }
            case "op" -> {
                ops.add(arg);
                print("server", "Made " + arg + " a server operator");
            }
            case "die" -> {
                class_3222 player = player(arg);
                class_3222 killer = words.length > 3 && words[2].equals("by") ? player(words[3]) : null;
                // A killer is needed only when a fourth word is given: "die p" kills p outright,
                // and "die p by q" kills p only if q is online.
                if (player != null && (killer != null || words.length < 4)) {
                    player.method_6078(new class_1282(killer));
                    print("server", arg + " respawned");
                    player.method_34225();
                }
            }
            case "eat" -> {
                class_3222 player = player(arg);
                class_1792 item = class_7923.field_41178.entries.entrySet().stream()
                        .filter(e -> words.length > 2 && (e.getKey().toString().equals(words[2]) || e.getKey().getPath().equals(words[2])))
                        .map(Map.Entry::getValue).findFirst().orElse(null);
                if (item == null) {
                    print("server", "Unknown item " + (words.length > 2 ? words[2] : ""));
                } else if (player != null) {
                    player.handStack = new class_1799(item, 1);
                    class_1799 stack = item.method_7836(world, player, class_1268.field_5808).value;
                    item.method_7861(stack, world, player);
                }
            }
            case "hud" -> {
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), 0f);
            }
            case "press" -> {
                // A key is matched by the upper-cased first letter of the argument, so "press k"
                // bumps every binding with code 75; with no argument the code is a space, 32.
                int code = Character.toUpperCase(arg.isEmpty() ? ' ' : arg.charAt(0));
                class_304.ALL.stream().filter(key -> key.code == code).forEach(key -> key.timesPressed++);
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            }
            case "keys" -> class_304.ALL.forEach(key -> print("client", "key " + key.translationKey + ": " + (char) key.code
                    + " (" + key.category + "), " + key.timesPressed + " presses unread"));
            case "items" -> print("creative", "Food & Drink: " + foodAndDrink.items.stream()
                    .map(item -> String.valueOf(class_7923.field_41178.getId((class_1792) item))).collect(Collectors.joining(", ")));
            default -> print("server", "Unknown console line: " + String.join(" ", words));
        }
    }
}
