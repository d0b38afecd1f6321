/* Stand-in for Minecraft's ItemUsage (class_5328): starting to eat what is in hand. */
package net.minecraft;

public class class_5328 {
    public static class_1271<class_1799> method_29282(class_1937 world, class_1657 player, class_1268 hand) {
        return new class_1271<>(player.handStack);
    }
}
