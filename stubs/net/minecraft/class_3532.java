/* Stand-in for Minecraft's MathHelper (class_3532). */
package net.minecraft;

public class class_3532 {
    public static float method_27285(float n) {
        return n * n;
    }
}
