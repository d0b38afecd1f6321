/*
 * Applies a status effect to an entity directly, converting a seconds value into ticks and
 * skipping entities that are not class_1309.
 */
package jalmetec.lifeseries.util;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;

import org.jetbrains.annotations.Nullable;

public class ApplyStatusEffect {

    public static int executeGive(class_2168 source, class_1297 entity, class_1291 statusEffect, @Nullable Integer seconds, int amplifier, boolean showParticles) throws CommandSyntaxException {

        // instant effects take the value as ticks, others as seconds
        int duration = seconds != null ? (statusEffect.method_5561() ? seconds : seconds * 20) : (statusEffect.method_5561() ? 1 : 600);
        // Example: 15 seconds on a non-instant effect gives 300 ticks, and null seconds gives 600
        // ticks, or 1 for an instant effect. A non-class_1309 entity gets no effect but the method
        // still returns 1.
        if (entity instanceof class_1309) {
            class_1293 statusEffectInstance = new class_1293(statusEffect, duration, amplifier, false, showParticles);
            ((class_1309) entity).method_37222(statusEffectInstance, source.method_9228());
        }
        return 1;
    }
}
