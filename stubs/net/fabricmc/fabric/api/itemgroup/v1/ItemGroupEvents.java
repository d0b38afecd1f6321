/* Stand-in for Fabric API's ItemGroupEvents: one entries event per item group. */
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new ConcurrentHashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>(listeners -> entries -> {
            for (ModifyEntries listener : listeners) {
                listener.modifyEntries(entries);
            }
        }));
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
