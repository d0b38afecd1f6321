/*
 * An edible item that, when finished by a server player with WITHER_HEART_ENABLE set, cures the
 * boogie state and subtracts WITHER_HEART_LIVES_LOST lives. It shows a loss title at once and a
 * cured title five seconds later from a separate thread. The remaining overrides return a fixed
 * use time, a fixed use action and the same sound from both sound getters. They also hand use off
 * to class_5328's helper.
 */
package jalmetec.lifeseries.item;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5328;
import net.minecraft.class_5904;

import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.PlayerComponents;

public class WitherHeartItem extends class_1792 {
    /**
     * Fixed value returned by method_7881 for every stack.
     */
    private static final int MAX_USE_TIME = 40;

    public WitherHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The lives, cure and title logic runs only with WITHER_HEART_ENABLE on and for server player
     * users; otherwise there is only the super call.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // This runs before the feature check, so the base behaviour happens even when the heart is
        // disabled or the user is not a server player.
        super.method_7861(stack, world, user);
        if (ModConfig.WITHER_HEART_ENABLE && user instanceof class_3222 serverPlayerEntity) {
            class_174.field_1198.method_8821(serverPlayerEntity, stack);

            int livesLost = ModConfig.WITHER_HEART_LIVES_LOST;
            PlayerComponents.cureBoogie(serverPlayerEntity);
            // The count is passed on without a floor: 1 life with the default of 2 lost passes -1
            // to setLives.
            PlayerComponents.setLives(serverPlayerEntity, PlayerComponents.useLives(serverPlayerEntity) - livesLost );
            class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Lost " + livesLost + " Lives").method_27692(class_124.field_1079));
            serverPlayerEntity.field_13987.method_14364(titleS2CPacket);

            // Captures serverPlayerEntity, so the delayed title reaches the same player's
            // connection.
            Runnable runDelayedPacket = new Runnable() {
                @Override
                public void run() {
                    class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Are Cured").method_27692(class_124.field_1060));
                    // Runs on the executor's worker thread, not on the thread that called
                    // method_7861.
                    serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
                }
            };

            // Create a ScheduledExecutorService
            ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

            // Schedule the task to run after the specified delay (5 seconds in this case)
            executorService.schedule(runDelayedPacket, 5, TimeUnit.SECONDS);
            // The already scheduled task still runs; the worker thread ends afterwards
            executorService.shutdown();
        }

        // Returns the same stack object it was given, after the super call has acted on it.
        return stack;
    }

    public int method_7881(class_1799 stack) {
        return MAX_USE_TIME;
    }
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }
    public class_3414 method_21831() {
        return class_3417.field_20614;
    }

    public class_3414 method_21830() {
        return class_3417.field_20614;
    }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_5328.method_29282(world, user, hand);
    }
}
