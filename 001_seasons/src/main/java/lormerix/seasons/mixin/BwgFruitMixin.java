/*
 * Blocks Biomes We've Gone fruit leaves from placing fruit out of season.
 */
package lormerix.seasons.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.LeafFruitSeasons;

@Mixin(targets = "net.potionstudios.biomeswevegone.world.level.block.plants.tree.leaves.BWGFruitLeavesBlock", remap = false)
public abstract class BwgFruitMixin {

    @Inject(method = "placeFruit", at = @At("HEAD"), cancellable = true)
    private void fruitSeason(Level level, BlockPos pos, CallbackInfo ci) {
        // The season check uses the block state and position one block above pos, not pos itself.
        // A refusal cancels placeFruit before it places anything.
        if (!LeafFruitSeasons.allowed(level.getBlockState(pos.above()), level, pos.above())) ci.cancel();
    }
}
