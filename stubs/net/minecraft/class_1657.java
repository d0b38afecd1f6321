/* Stand-in for Minecraft's PlayerEntity (class_1657): a player, with the stack in its hand. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1657 extends class_1309 {
    public class_1799 handStack;

    protected class_1657(MinecraftServer server, String name) {
        super(server, name);
    }
}
