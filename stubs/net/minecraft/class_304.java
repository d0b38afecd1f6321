/* Stand-in for Minecraft's KeyBinding (class_304): every binding made, and the presses not yet read. */
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {
    public static final List<class_304> ALL = new CopyOnWriteArrayList<>();
    public final String translationKey;
    public final int code;
    public final String category;
    public int timesPressed;

    /**
     * The type is ignored and ALL is not filled here, whereas Minecraft's constructor records each
     * binding.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
