/* Stand-in for Minecraft's DamageSource (class_1282): who dealt it, if anyone. */
package net.minecraft;

public class class_1282 {
    public final class_1297 attacker;

    public class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }
}
