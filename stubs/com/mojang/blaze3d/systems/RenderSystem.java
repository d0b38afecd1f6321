/* Stand-in for Minecraft's RenderSystem: no renderer; it keeps the shader colour and texture it is given. */
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

public class RenderSystem {
    private static float[] shaderColor = {1, 1, 1, 1};
    private static class_2960 shaderTexture;

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    public static void setShaderTexture(int slot, class_2960 texture) {
        shaderTexture = texture;
    }
}
