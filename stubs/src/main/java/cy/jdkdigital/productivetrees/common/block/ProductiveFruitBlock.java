// Stand-in for Productive Trees' ProductiveFruitBlock: fruiting leaves whose random tick ripens the fruit.
package cy.jdkdigital.productivetrees.common.block;

import cy.jdkdigital.productivetrees.registry.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ProductiveFruitBlock extends ProductiveLeavesBlock {
    public static final BooleanProperty RIPE = BooleanProperty.create("ripe");

    public ProductiveFruitBlock(Properties properties, TreeObject tree) {
        super(properties, tree);
        registerDefaultState(defaultBlockState().setValue(RIPE, false));
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.setBlock(pos, state.setValue(RIPE, true), UPDATE_ALL);
    }
}
