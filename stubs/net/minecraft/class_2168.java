/* Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, and where its feedback goes. */
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;
    private final String name;

    public class_2168(MinecraftServer server, class_1297 entity, int level, String name) {
        this.server = server;
        this.entity = entity;
        this.level = level;
        this.name = name;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return server.world;
    }

    /**
     * broadcastToOps is ignored here, whereas Minecraft also relays the feedback to other
     * operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        MinecraftServer.print(name, "feedback: " + feedbackSupplier.get());
    }

    /** A player source gets the message in chat; the console prints it. */
    public void method_45068(class_2561 message) {
        if (entity instanceof class_3222 player) {
            player.method_43502(message, false);
        } else {
            MinecraftServer.print(name, "chat: " + message);
        }
    }

    /**
     * This takes a plain String, whereas Minecraft's sendError takes a Text and shows it in red.
     */
    public void sendError(String message) {
        MinecraftServer.print(name, "error: " + message);
    }

    public class_1297 method_9228() {
        return entity;
    }

    public class_1297 method_9229() throws CommandSyntaxException {
        if (entity == null) {
            throw new CommandSyntaxException("An entity is required to run this command here");
        }
        return entity;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (!(entity instanceof class_3222 player)) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
