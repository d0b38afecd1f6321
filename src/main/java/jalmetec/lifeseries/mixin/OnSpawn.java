/*
 * Runs at the end of class_3222's no-argument method_34225 and refreshes the player's team from
 * their lives count. Unlike the death hook, it runs whether or not ModConfig.IS_Enabled is set.
 */
package jalmetec.lifeseries.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jalmetec.lifeseries.util.TeamModification;

@Mixin(class_3222.class)
public abstract class OnSpawn {

    @Inject(method ="method_34225", at=@At("TAIL") )
    protected void injectOnSpawnMethod(CallbackInfo ci) {
        System.out.println("injectOnSpawnMethod has been ran");
        class_1297 entity = (class_1297) (Object) this;
        TeamModification.teamUpdate(entity);


    }


}
