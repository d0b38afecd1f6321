/* Stand-in for Minecraft's PlaySoundS2CPacket (class_2767). */
package net.minecraft;

public class class_2767 implements class_2596<Object> {
    private final String text;

    /**
     * The seed is dropped, and only a printable text is kept.
     */
    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) {
        text = "sound: " + sound.comp_349() + " (" + category.id + ") at " + x + " " + y + " " + z + ", volume " + volume + ", pitch " + pitch;
    }

    @Override
    public String toString() {
        return text;
    }
}
