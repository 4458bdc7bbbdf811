// Stand-in for Serene Seasons' SeasonalCropGrowthHandler: cancels a block's random tick out of season.
package sereneseasons.season;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sereneseasons.init.ModFertility;

public final class SeasonalCropGrowthHandler {
    public static void onCropGrowth(Level level, BlockPos pos, BlockState state, CallbackInfo ci) {
        if (!ModFertility.isCropFertile(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), level, pos)) ci.cancel();
    }
}
