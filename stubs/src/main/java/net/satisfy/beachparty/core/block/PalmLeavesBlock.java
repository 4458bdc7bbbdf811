// Stand-in for Beach Party's PalmLeavesBlock: bone meal hangs a coconut under the leaves.
package net.satisfy.beachparty.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PalmLeavesBlock extends Block implements BonemealableBlock {
    private final Block coconut;

    public PalmLeavesBlock(Properties properties, Block coconut) {
        super(properties);
        this.coconut = coconut;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        if (level.isEmptyBlock(pos.below())) level.setBlock(pos.below(), coconut.defaultBlockState(), UPDATE_ALL);
    }
}
