/* Stand-in for Cardinal Components' EntityComponentFactoryRegistry: player factories. */
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

/**
 * Sets the key's player factory and ignores the respawn strategy, which Cardinal Components
 * applies on respawn.
 */
public final class EntityComponentFactoryRegistry {
    public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, Function<class_1657, C> factory, RespawnCopyStrategy respawnStrategy) {
        key.setFactory(factory);
    }

    /** Runs every "cardinal-components" entrypoint, as Cardinal Components does at start-up. */
    public static void boot() {
        EntityComponentFactoryRegistry registry = new EntityComponentFactoryRegistry();
        for (EntityComponentInitializer initializer : FabricLoader.getInstance().getEntrypoints("cardinal-components", EntityComponentInitializer.class)) {
            initializer.registerEntityComponentFactories(registry);
        }
    }
}
