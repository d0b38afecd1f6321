/* Stand-in for Minecraft's StatusEffects (class_1294): the two effects the mod gives. */
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5924 = new class_1291("regeneration", false);
    public static final class_1291 field_5907 = new class_1291("resistance", false);
}
