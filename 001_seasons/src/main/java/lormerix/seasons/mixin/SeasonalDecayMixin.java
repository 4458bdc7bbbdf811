/*
 * Lets leaf blocks that implement SeasonalLeafDecay keep decaying when Serene Seasons refuses
 * their growth. The hook runs at the head of the crop growth handler, which receives its own
 * callback as base alongside this injector's ci.
 */
package lormerix.seasons.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.SeasonEcology;
import lormerix.seasons.SeasonalLeafDecay;

@Mixin(targets = "sereneseasons.season.SeasonalCropGrowthHandler", remap = false)
public abstract class SeasonalDecayMixin {
    /** Out of season, runs the leaf block's own decay and skips the crop growth handler */
    @Inject(method = "onCropGrowth", at = @At("HEAD"), cancellable = true)
    private static void keepLeafDecay(Level level, BlockPos pos, BlockState state, CallbackInfo base, CallbackInfo ci) {
        // All three conditions must hold: a server level for the cast, a block with the decay
        // hook, and a season that refuses growth. If any fails, the handler runs unchanged.
        if (level instanceof ServerLevel serverLevel && state.getBlock() instanceof SeasonalLeafDecay decaying && !SeasonEcology.canGrow(level, pos, state)) {
            decaying.lormerix$decay(state, serverLevel, pos);
            ci.cancel();
            // base is the handler's own callback parameter, so cancelling it passes the
            // cancellation on to whatever method handed that callback in.
            base.cancel();
        }
    }
}
