// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

import org.spongepowered.asm.mixin.injection.callback.*;

import sereneseasons.season.*;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return tag.contains(block); }
    public Stream<TagKey<Block>> getTags() { return TagKey.of(block); }
    public Collection<Property<?>> getProperties() { return values.keySet(); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

    /**
     * Adds an absent property and builds a fresh state on each call, unlike Minecraft, which
     * throws for an unknown property and returns cached states.
     */
    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean isRandomlyTicking() { return block.isRandomlyTicking(this); }

    /** Serene Seasons' growth hook runs first; a cancelled callback skips the block's own tick. */
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        CallbackInfo ci = new CallbackInfo("randomTick", true);
        SeasonalCropGrowthHandler.onCropGrowth(level, pos, this, ci);
        if (!ci.isCancelled()) block.randomTick(this, level, pos, random);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return block.getCollisionShape(this, level, pos, CollisionContext.empty());
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) { return block.canSurvive(this, level, pos); }
    public FluidState getFluidState() { return new FluidState(!block.properties.liquid); }
}
