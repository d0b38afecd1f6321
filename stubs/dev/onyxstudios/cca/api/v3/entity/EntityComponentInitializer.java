/* Stand-in for Cardinal Components' EntityComponentInitializer (the "cardinal-components" entrypoint type). */
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
