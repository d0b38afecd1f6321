/* Stand-in for Minecraft's NbtCompound (class_2487): named ints, the only kind the mod stores. */
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 {
    public final Map<String, Integer> ints = new TreeMap<>();

    public int method_10550(String key) {
        return ints.getOrDefault(key, 0);
    }

    public void method_10569(String key, int value) {
        ints.put(key, value);
    }
}
