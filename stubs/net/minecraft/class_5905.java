/* Stand-in for Minecraft's TitleFadeS2CPacket (class_5905). */
package net.minecraft;

public class class_5905 implements class_2596<Object> {
    private final String times;

    public class_5905(int fadeInTicks, int stayTicks, int fadeOutTicks) {
        times = fadeInTicks + " " + stayTicks + " " + fadeOutTicks;
    }

    @Override
    public String toString() {
        return "title times: " + times;
    }
}
