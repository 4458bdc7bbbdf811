/*
 * Stops Biomes We've Gone changing leaves from advancing to their next state whenever
 * LeafFruitSeasons disallows that state at its position.
 */
package lormerix.seasons.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.LeafFruitSeasons;

@Mixin(targets = "net.potionstudios.biomeswevegone.world.level.block.plants.tree.leaves.BWGChangingLeavesBlock", remap = false)
public abstract class BwgFlowerMixin {
    @Inject(method = "placeNext", at = @At("HEAD"), cancellable = true)
    private void fruitSeason(BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
        // Cancelling at the head skips placeNext entirely, so nothing is placed by this call and
        // the leaf keeps its current state until a later allowed call.
        if (!LeafFruitSeasons.allowed(state, level, pos)) ci.cancel();
    }
}
