// Stand-in for Biomes We've Gone's BWGChangingLeavesBlock: leaves that turn into their next stage.
package net.potionstudios.biomeswevegone.world.level.block.plants.tree.leaves;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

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
