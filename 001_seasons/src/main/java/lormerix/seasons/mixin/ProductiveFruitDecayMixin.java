/*
 * Gives Productive Trees fruit leaves the SeasonalLeafDecay hook. The season handler calls this
 * hook in place of growth, and it runs the parent leaves block's random tick.
 */
package lormerix.seasons.mixin;

import cy.jdkdigital.productivetrees.common.block.ProductiveFruitBlock;
import cy.jdkdigital.productivetrees.common.block.ProductiveLeavesBlock;
import cy.jdkdigital.productivetrees.registry.TreeObject;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import lormerix.seasons.SeasonalLeafDecay;

@Mixin(value = ProductiveFruitBlock.class, remap = false)
public abstract class ProductiveFruitDecayMixin extends ProductiveLeavesBlock implements SeasonalLeafDecay {
    protected ProductiveFruitDecayMixin(BlockBehaviour.Properties properties, TreeObject tree) {
        super(properties, tree);
    }

    @Override
    public void lormerix$decay(BlockState state, ServerLevel level, BlockPos pos) {
        // Calling super bypasses any randomTick override in the fruit block, so only the leaves
        // behaviour runs, driven by the level's own random source.
        super.randomTick(state, level, pos, level.random);
    }
}
