/* Stand-in for Minecraft's TitleS2CPacket (class_5904). */
package net.minecraft;

public class class_5904 implements class_2596<Object> {
    private final class_2561 title;

    public class_5904(class_2561 title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "title: " + title;
    }
}
