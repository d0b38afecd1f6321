/* Stand-in for Minecraft's DefaultedRegistry (class_7922): ids and entries, in registration order. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        entries.put(id, entry);
    }

    public class_2960 getId(T entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
