// Stand-in for Biomes We've Gone's BWGChangingLeavesBlock: leaves that turn into their next stage.
package net.potionstudios.biomeswevegone.world.level.block.plants.tree.leaves;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BWGChangingLeavesBlock extends Block {
    private final Block next;

    public BWGChangingLeavesBlock(Properties properties, Block next) {
        super(properties.randomTicks());
        this.next = next;
    }

    public void placeNext(BlockState state, Level level, BlockPos pos) {
        level.setBlock(pos, next.defaultBlockState(), UPDATE_ALL);
    }
}
