/* Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): prints each packet its player would get. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private final String playerName;

    public class_3244(String playerName) {
        this.playerName = playerName;
    }

    public void method_14364(class_2596<?> packet) {
        MinecraftServer.print(playerName, packet.toString());
    }
}
