// Stand-in for Beach Party's PalmLeavesBlock: bone meal hangs a coconut under the leaves.
package net.satisfy.beachparty.core.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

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
