// Stand-in for Biomes We've Gone's BWGFruitLeavesBlock: hangs its fruit under the leaves.
package net.potionstudios.biomeswevegone.world.level.block.plants.tree.leaves;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BWGFruitLeavesBlock extends Block {
    private final Block fruit;

    public BWGFruitLeavesBlock(Properties properties, Block fruit) {
        super(properties.randomTicks());
        this.fruit = fruit;
    }

    /** pos is the free spot below these leaves. */
    public void placeFruit(Level level, BlockPos pos) {
        if (level.isEmptyBlock(pos)) level.setBlock(pos, fruit.defaultBlockState(), UPDATE_ALL);
    }
}
