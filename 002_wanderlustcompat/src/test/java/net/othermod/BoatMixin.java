/*
 * A mixin on the Boat class, named as a string, with two empty handlers that both inject at the
 * head of tick and differ only in name.
 */
package net.othermod;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

/** Another mod's boat mixin, as the mixin host hands it to Mixin; it is in no config. */
@Mixin(targets = "net.minecraft.world.entity.vehicle.Boat")
public class BoatMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void othermod$boostSpeed(CallbackInfo ci) {
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void othermod$splash(CallbackInfo ci) {
    }
}
