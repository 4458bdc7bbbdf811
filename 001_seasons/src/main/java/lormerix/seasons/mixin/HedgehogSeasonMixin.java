/*
 * Drives seasonal hibernation for hedgehogs by taking over updateSleepingState on the server. A
 * persistent-data flag records that the sleep was started here, so this mixin only wakes hedgehogs
 * it put to sleep itself. The shadowed startSleeping, wakeUp and hasNearbyThreat are the
 * hedgehog's own private methods.
 */
package lormerix.seasons.mixin;

import net.satisfy.wildernature.core.entity.animal.passive.HedgehogEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.SeasonEcology;

@Mixin(value = HedgehogEntity.class, remap = false)
public abstract class HedgehogSeasonMixin {
    /** Puts hedgehogs to sleep while they can hibernate and wakes them afterwards; server-side only */
    @Inject(method = "updateSleepingState", at = @At("HEAD"), cancellable = true)
    private void winterRest(CallbackInfo ci) {
        HedgehogEntity hedgehog = (HedgehogEntity) (Object) this;
        if (hedgehog.level().isClientSide()) return;

        // If the hedgehog is curling, panicking or near a threat, the original sleep logic stays
        // in charge even when the season allows hibernation.
        boolean shouldRest = SeasonEcology.canHibernate(hedgehog) && !hedgehog.isCurled() && !hedgehog.isPanicking() && !this.hasNearbyThreat();
        if (shouldRest) {
            this.startSleeping(200);
            hedgehog.getPersistentData().putBoolean(SeasonEcology.HIBERNATING, true);
            ci.cancel();
            return;
        }

        // This runs only once hibernation is no longer allowed. Without the flag, normal sleeps
        // would be cut short here.
        if (hedgehog.getPersistentData().getBoolean(SeasonEcology.HIBERNATING)) {
            this.wakeUp();
            hedgehog.getPersistentData().remove(SeasonEcology.HIBERNATING);
            // Stores a game time 1200 ticks ahead, so waking at tick 5000 writes 6200.
            hedgehog.getPersistentData().putLong("LormerixWakeUntil", hedgehog.level().getGameTime() + 1200L);
            ci.cancel();
        }
    }

    @Shadow
    private void startSleeping(int duration) {
        throw new AssertionError();
    }

    @Shadow
    private void wakeUp() {
        throw new AssertionError();
    }

    @Shadow
    private boolean hasNearbyThreat() {
        throw new AssertionError();
    }
}
