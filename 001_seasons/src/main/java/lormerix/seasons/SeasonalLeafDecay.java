/*
 * Declares one hook taking a block state, server level and position, returning nothing.
 */
package lormerix.seasons;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface SeasonalLeafDecay {
    void lormerix$decay(BlockState state, ServerLevel level, BlockPos pos);
}
