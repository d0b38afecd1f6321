/*
 * Stand-in for Cardinal Components' ComponentKey: each player gets its own component from the
 * registered factory; sync copies the server player's component into the local client player's.
 */
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

/**
 * Unlike Cardinal Components, only players get components here, kept in a weak map, and sync
 * copies them in-process to the same-named client player instead of sending a packet.
 */
public final class ComponentKey<C extends Component> {
    public final class_2960 id;
    private final Class<C> componentClass;
    private final Map<Object, C> components = Collections.synchronizedMap(new WeakHashMap<>());
    private Function<class_1657, ? extends Component> factory;

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public void setFactory(Function<class_1657, ? extends Component> factory) {
        this.factory = factory;
    }

    public Optional<C> maybeGet(Object provider) {
        if (!(provider instanceof class_1657 player) || factory == null) {
            return Optional.empty();
        }
        return Optional.of(components.computeIfAbsent(player, p -> componentClass.cast(factory.apply(player))));
    }

    public void sync(Object provider) {
        class_746 client = class_310.method_1551().field_1724;
        if (client != null && provider instanceof class_3222 player && player.method_5820().equals(client.method_5820())
                && maybeGet(player).orElse(null) instanceof AutoSyncedComponent component) {
            class_2487 tag = new class_2487();
            component.writeToNbt(tag);
            maybeGet(client).get().readFromNbt(tag);
        }
    }
}
