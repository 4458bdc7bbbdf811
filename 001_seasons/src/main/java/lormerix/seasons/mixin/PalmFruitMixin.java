/*
 * Refuses bonemeal on Beach Party palm leaves while LeafFruitSeasons disallows the leaf state at
 * that position.
 */
package lormerix.seasons.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.LeafFruitSeasons;

@Mixin(targets = "net.satisfy.beachparty.core.block.PalmLeavesBlock", remap = false)
public abstract class PalmFruitMixin {
    @Inject(method = "performBonemeal", at = @At("HEAD"), cancellable = true)
    private void fruitSeason(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, CallbackInfo ci) {
        // The check uses the state and position passed to performBonemeal. Cancelling at the head
        // skips the whole method, so a disallowed leaf gets no bonemeal effect at all.
        if (!LeafFruitSeasons.allowed(state, level, pos)) ci.cancel();
    }
}
