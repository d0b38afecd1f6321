/* Stand-in for Minecraft's GameMode (class_1934). */
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9219("spectator");

    public final String id;

    class_1934(String id) {
        this.id = id;
    }
}
