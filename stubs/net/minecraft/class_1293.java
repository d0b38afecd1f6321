/* Stand-in for Minecraft's StatusEffectInstance (class_1293). */
package net.minecraft;

/**
 * Drops the ambient and visible flags, which Minecraft's instance keeps.
 */
public class class_1293 {
    private final class_1291 type;
    private final int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return type.id + " " + duration + " ticks, amplifier " + amplifier;
    }
}
