/* Stand-in for Minecraft's Team (class_268): a name, a display name and a colour. */
package net.minecraft;

public class class_268 {
    private final String name;
    private class_2561 displayName;
    private class_124 color;

    class_268(String name) {
        this.name = name;
    }

    public void method_1137(class_2561 displayName) {
        this.displayName = displayName;
    }

    public void method_1141(class_124 color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return name + (color == null ? "" : " (" + color.colour + ")");
    }
}
