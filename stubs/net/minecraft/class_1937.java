/* Stand-in for Minecraft's World (class_1937): its random source. */
package net.minecraft;

import java.util.Random;

public abstract class class_1937 {
    private final Random random = new Random();

    public class_5819 method_8409() {
        return random::nextLong;
    }
}
