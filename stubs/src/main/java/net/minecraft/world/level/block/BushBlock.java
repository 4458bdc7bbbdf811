// Stand-in for Minecraft's BushBlock: a plant that survives only on grass.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BushBlock extends Block {
    public BushBlock(Properties properties) { super(properties.noCollission()); }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Only grass counts, unlike Minecraft, which also accepts dirt and farmland.
        return level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK);
    }
}
