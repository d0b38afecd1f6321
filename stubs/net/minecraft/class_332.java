/* Stand-in for Minecraft's DrawContext (class_332): prints each texture draw; a texture must be in the assets. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_332 {
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String asset = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        if (getClass().getClassLoader().getResource(asset) == null) {
            MinecraftServer.print("hud", "error: missing texture " + texture);
        } else {
            MinecraftServer.print("hud", texture + " at " + x + " " + y);
        }
    }
}
