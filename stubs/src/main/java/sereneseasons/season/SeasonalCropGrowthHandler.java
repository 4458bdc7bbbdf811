// Stand-in for Serene Seasons' SeasonalCropGrowthHandler: cancels a block's random tick out of season.
package sereneseasons.season;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

import org.spongepowered.asm.mixin.injection.callback.*;

import sereneseasons.init.*;

public final class SeasonalCropGrowthHandler {
    public static void onCropGrowth(Level level, BlockPos pos, BlockState state, CallbackInfo ci) {
        if (!ModFertility.isCropFertile(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), level, pos)) ci.cancel();
    }
}
