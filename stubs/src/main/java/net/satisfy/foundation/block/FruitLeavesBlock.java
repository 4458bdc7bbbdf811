// Stand-in for the foundation library's FruitLeavesBlock: grows its fruit under the leaves.
package net.satisfy.foundation.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class FruitLeavesBlock extends Block {
    private final Block fruit;

    public FruitLeavesBlock(Properties properties, Block fruit) {
        super(properties.randomTicks());
        this.fruit = fruit;
    }

    public boolean grow(Level level, BlockPos pos, BlockState state) {
        if (!level.isEmptyBlock(pos.below())) return false;
        return level.setBlock(pos.below(), fruit.defaultBlockState(), UPDATE_ALL);
    }
}
