/*
 * Attaches lives and boogie components to players and provides static helpers that read, change
 * and sync them. Each helper that changes lives then sets the game mode from the new count and
 * calls TeamModification.teamUpdate. At zero lives the player is switched to spectator and an
 * entity is spawned at their block. The boogie helpers set or clear the flag and send the player
 * messages.
 */
package jalmetec.lifeseries.util;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5904;

import jalmetec.lifeseries.LifeSeries;
import jalmetec.lifeseries.configuration.ModConfig;

public final class PlayerComponents implements EntityComponentInitializer {
    /**
     * Uses the same ids as ComponentKeyLifeSeries, written in the single-string namespace:path
     * form.
     */
    public static final ComponentKey<IntComponent> LIVES = ComponentRegistryV3.INSTANCE.getOrCreate(new class_2960("lifeseries:lives"), IntComponent.class);
    public static final ComponentKey<IntComponent> BOOGIE = ComponentRegistryV3.INSTANCE.getOrCreate(new class_2960("lifeseries:boogie"), IntComponent.class);


    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the data over to the respawned player, so lives and the flag survive
        // death. Each key gets its own LifeCommunicatorComponent, so lives are read only through
        // LIVES and the flag only through BOOGIE.
        registry.registerForPlayers(LIVES, (class_1657 player) -> new LifeCommunicatorComponent(), RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(BOOGIE, (class_1657 player) -> new LifeCommunicatorComponent(), RespawnCopyStrategy.ALWAYS_COPY);
        LifeSeries.LOGGER.info("registerEntityComponentFactories has been ran");
    }

    public static int useLives(class_1297 provider) {
        // A missing component reads as 123456789, which clears every lives threshold in this code;
        // teamUpdate would place such an entity on darkGreen.
        return LIVES.maybeGet(provider).map(IntComponent::getLives).orElse(123456789);
    }

    public static void addLives(class_1297 provider) {
        // maybeGet(...).get() throws if the entity has no component, and the cast below needs a
        // class_3222, so callers must pass a player.
        LIVES.maybeGet(provider).get().incrementLives();
        LIVES.sync(provider);
        if (useLives(provider) > 0) {
            ((class_3222) provider).method_7336(class_1934.field_9215);
        }
        TeamModification.teamUpdate(provider);
    }

    public static void removeLives(class_1297 provider) {
        LIVES.maybeGet(provider).get().decrementLives();
        LIVES.sync(provider);
        class_2168 source = provider.method_5682().method_3739();
        // The int casts truncate toward zero, so an x of -3.7 becomes -3.
        class_2338 blockPos = new class_2338((int) provider.method_23317(), (int) provider.method_23318(), (int) provider.method_23321());
        // decrementLives floors at zero, so a player with 1 life reaches 0 here, and a player
        // already at 0 stays at 0 and goes through this branch again.
        if (useLives(provider) <= 0) {
            ((class_3222) provider).method_7336(class_1934.field_9219);
            class_3218 serverWorld = source.method_9225();
            class_1299.field_6112.method_47821(serverWorld, blockPos, class_3730.field_16467);
        }
        TeamModification.teamUpdate(provider);
    }

    public static int useBoogie(class_1297 provider) {
        return BOOGIE.maybeGet(provider).map(IntComponent::getBoogie).orElse(123456789);
    }

    public static void makeBoogie(class_1297 provider) {
        BOOGIE.maybeGet(provider).get().makeBoogie();
        ((class_3222) provider).method_43502(class_2561.method_43470("You must kill a player before the the next Boogieman is selected, if you fail to kill someone your lives will be set to 1").method_27692(class_124.field_1061), false);
        // Which reminder is sent depends on whether PlayerKillTracker accepts one-life victims as
        // boogie kills.
        if(ModConfig.REDS_COUNT_AS_BOOGIE_KILL){
            ((class_3222) provider).method_43502(class_2561.method_43470("Killing a red life DOES count twords a boogieman kill").method_27692(class_124.field_1061), false);
        } else{
            ((class_3222) provider).method_43502(class_2561.method_43470("Keep in mind Killing a red life does NOT count twords a boogieman kill").method_27692(class_124.field_1061), false);
        }
    }

    public static void cureBoogie(class_1297 provider) {
        // Only a flagged player is cured; an unflagged player, or one with no component
        // (123456789), gets no class_5904 packet.
        int boogie = BOOGIE.maybeGet(provider).map(IntComponent::getBoogie).orElse(123456789);
        if (boogie == 1) {
            BOOGIE.maybeGet(provider).get().cureBoogie();
            class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Have Been Cured").method_27692(class_124.field_1060));
            ((class_3222) provider).field_13987.method_14364(titleS2CPacket);
        }
    }

    /**
     * Same as cureBoogie but without the packet, for callers that clear the flag silently.
     */
    public static void cureBoogieNoTitle(class_1297 provider) {
        int boogie = BOOGIE.maybeGet(provider).map(IntComponent::getBoogie).orElse(123456789);
        if (boogie == 1) {
            BOOGIE.maybeGet(provider).get().cureBoogie();
        }
    }

    public static void setLives(class_1297 provider, int amount) {
        // The component caps amount at ModConfig.MAX_LIVES, so the check below reads the stored,
        // capped value rather than amount.
        LIVES.maybeGet(provider).get().setLives(amount);
        LIVES.sync(provider);
        class_2168 source = provider.method_5682().method_3739();
        class_2338 blockPos = new class_2338((int) provider.method_23317(), (int) provider.method_23318(), (int) provider.method_23321());
        //if greater then 0
        if (useLives(provider) > 0) {
            //sets gamemode to survival
            ((class_3222) provider).method_7336(class_1934.field_9215);
        } else {
            //sets gamemode to spectator and strikes lightning at the player
            ((class_3222) provider).method_7336(class_1934.field_9219);
            class_3218 serverWorld = source.method_9225();
            class_1299.field_6112.method_47821(serverWorld, blockPos, class_3730.field_16467);

        }
        TeamModification.teamUpdate(provider);
    }

}
