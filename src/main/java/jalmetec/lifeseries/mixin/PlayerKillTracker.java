/*
 * Runs at the end of class_3222's method_5716, which receives the killed entity, a score and a
 * class_1282. When the mod is enabled and the victim is a different class_1657, a killer flagged
 * as boogie is cured and may also get two status effects. Victims with one life or fewer only
 * count when ModConfig.REDS_COUNT_AS_BOOGIE_KILL is on.
 */
package jalmetec.lifeseries.mixin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.ApplyStatusEffect;
import jalmetec.lifeseries.util.PlayerComponents;

@Mixin(class_3222.class)
public abstract class PlayerKillTracker {

    /**
     * Shadow of the target's own method_6044, so it can be called from this mixin as if it were
     * declared here.
     */
    @Shadow
    public abstract void method_6044();

    @Inject(method = "method_5716", at = @At("TAIL"))
    protected void injectUpdateKilledAdvancementCriterion(class_1297 entityKilled, int score, class_1282 damageSource, CallbackInfo ci) {
        System.out.println("injectUpdateKilledAdvancementCriterion has been ran");
        if (entityKilled instanceof class_1657) {
            class_1297 entity = (class_1297) (Object) this;
            if (entityKilled == entity) {
                // do nothing because they killed themselves
            } else {
                if (ModConfig.IS_Enabled) {
                    // Victims with more than one life take this branch, and so does a victim with
                    // no component, who reads as 123456789. Victims with exactly one or zero lives
                    // take the else branch.
                    if (PlayerComponents.useLives(entityKilled) > 1) {
                        // useBoogie returns 1 only for a flagged killer. A missing component reads
                        // as 123456789, so the cure is skipped.
                        if (PlayerComponents.useBoogie(entity) == 1) {
                            class_2168 source = entity.method_5682().method_3739();
                            PlayerComponents.cureBoogie(entity);
                            if (ModConfig.Boogie_Effects_On_Kill) {
                                try {
                                    // 15 seconds at amplifier 1, then 120 seconds at amplifier 0;
                                    // executeGive turns these into 300 and 2400 ticks for
                                    // non-instant effects. A CommandSyntaxException is swallowed,
                                    // so the rest of the kill handling still finishes.
                                    ApplyStatusEffect.executeGive(source, entity, class_1294.field_5924, 15, 1, true);
                                    ApplyStatusEffect.executeGive(source, entity, class_1294.field_5907, 120, 0, true);
                                } catch (CommandSyntaxException ignored) {
                                }
                            }
                        }
                    } else {
                        // Same cure and effects as above, applied to a one-life victim only when
                        // this config flag allows it.
                        if (ModConfig.REDS_COUNT_AS_BOOGIE_KILL) {
                            if (PlayerComponents.useBoogie(entity) == 1) {
                                class_2168 source = entity.method_5682().method_3739();
                                PlayerComponents.cureBoogie(entity);
                                if (ModConfig.Boogie_Effects_On_Kill) {
                                    try {
                                        ApplyStatusEffect.executeGive(source, entity, class_1294.field_5924, 15, 1, true);
                                        ApplyStatusEffect.executeGive(source, entity, class_1294.field_5907, 120, 0, true);
                                    } catch (CommandSyntaxException ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }






}
