/* Stand-in for Minecraft's StatusEffect (class_1291). */
package net.minecraft;

public class class_1291 {
    final String id;
    private final boolean instant;

    class_1291(String id, boolean instant) {
        this.id = id;
        this.instant = instant;
    }

    public boolean method_5561() {
        return instant;
    }
}
