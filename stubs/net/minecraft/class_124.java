/* Stand-in for Minecraft's Formatting (class_124): the colours the mod uses. */
package net.minecraft;

public enum class_124 {
    field_1054("yellow"), field_1060("green"), field_1061("red"), field_1063("dark_gray"), field_1077("dark_green"), field_1079("dark_red");

    public final String colour;

    class_124(String colour) {
        this.colour = colour;
    }
}
