/*
 * Stops Foundation fruit leaves from growing fruit while LeafFruitSeasons disallows the leaf state
 * at that position.
 */
package lormerix.seasons.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import lormerix.seasons.LeafFruitSeasons;

@Mixin(targets = "net.satisfy.foundation.block.FruitLeavesBlock", remap = false)
public abstract class VineryFruitMixin {
    @Inject(method = "grow", at = @At("HEAD"), cancellable = true)
    private void fruitSeason(Level level, BlockPos pos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Forcing false at the head cancels grow, so the caller gets false without the original
        // method running.
        if (!LeafFruitSeasons.allowed(state, level, pos)) cir.setReturnValue(false);
    }
}
