/*
 * Stand-in for Cardinal Components' ComponentRegistryV3: one key per id. It also saves and loads
 * a player's components, and syncs them when the player joins, as Cardinal Components does.
 */
package dev.onyxstudios.cca.api.v3.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2487;
import net.minecraft.class_2960;

public final class ComponentRegistryV3 {
    public static final ComponentRegistryV3 INSTANCE = new ComponentRegistryV3();
    private final Map<class_2960, ComponentKey<?>> keys = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        return (ComponentKey<C>) keys.computeIfAbsent(id, i -> new ComponentKey<>(i, componentClass));
    }

    /** Every component of the provider in one compound, each value under "key id/name". */
    public class_2487 save(Object provider) {
        class_2487 all = new class_2487();
        for (ComponentKey<?> key : keys.values()) {
            key.maybeGet(provider).ifPresent(component -> {
                class_2487 tag = new class_2487();
                component.writeToNbt(tag);
                tag.ints.forEach((name, value) -> all.ints.put(key.id + "/" + name, value));
            });
        }
        return all;
    }

    /** Loads what save wrote, then syncs each component. */
    public void onJoin(Object provider, class_2487 saved) {
        for (ComponentKey<?> key : keys.values()) {
            class_2487 tag = new class_2487();
            saved.ints.forEach((name, value) -> {
                if (name.startsWith(key.id + "/")) {
                    tag.ints.put(name.substring(key.id.toString().length() + 1), value);
                }
            });
            if (!tag.ints.isEmpty()) {
                key.maybeGet(provider).ifPresent(component -> component.readFromNbt(tag));
            }
            key.sync(provider);
        }
    }
}
