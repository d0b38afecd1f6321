/*
 * Runs at the end of class_3222's method_6078. When ModConfig.IS_Enabled is set, the player loses
 * one life, which syncs the count and may change their game mode, and then their team is
 * refreshed.
 */
package jalmetec.lifeseries.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.PlayerComponents;
import jalmetec.lifeseries.util.TeamModification;

@Mixin(class_3222.class)
public abstract class DeathTracker {



    @Inject(method ="method_6078", at=@At("TAIL") )
    protected void injectOnDeathMethod(class_1282 damageSource, CallbackInfo ci) {
        System.out.println("injectOnDeathMethod has been ran");

        if(ModConfig.IS_Enabled) {
            // The double cast lets the mixin use itself as the target player instance.
            class_1297 entity = (class_1297) (Object) this;
            PlayerComponents.removeLives(entity);
            TeamModification.teamUpdate(entity);

        }

    }


}
