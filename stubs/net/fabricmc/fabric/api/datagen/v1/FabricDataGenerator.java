/*
 * Stand-in for Fabric API's FabricDataGenerator: the generator handed to each "fabric-datagen"
 * entrypoint. Nothing here adds providers, so a run generates nothing.
 */
package net.fabricmc.fabric.api.datagen.v1;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public final class FabricDataGenerator {
    /** Runs every "fabric-datagen" entrypoint, as Fabric API does under -Dfabric-api.datagen. */
    public static void run() {
        FabricDataGenerator generator = new FabricDataGenerator();
        int count = 0;
        for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
            count++;
        }
        MinecraftServer.print("datagen", "ran " + count + " data generator entrypoint(s), 0 providers; done");
    }
}
