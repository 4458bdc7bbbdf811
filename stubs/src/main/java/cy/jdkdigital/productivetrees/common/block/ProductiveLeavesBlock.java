// Stand-in for Productive Trees' ProductiveLeavesBlock: leaves whose random tick decays them.
package cy.jdkdigital.productivetrees.common.block;

import cy.jdkdigital.productivetrees.registry.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ProductiveLeavesBlock extends Block {
    public ProductiveLeavesBlock(Properties properties, TreeObject tree) { super(properties.randomTicks()); }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), UPDATE_ALL);
    }
}
