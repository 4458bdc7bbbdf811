// Stand-in for Botany Pots' BotanyPotBlockEntity: a pot with soil and seed that grows its crop each tick.
package net.darkhax.botanypots.common.impl.block.entity;

import net.darkhax.botanypots.common.api.context.*;
import net.darkhax.botanypots.common.api.data.recipes.crop.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BotanyPotBlockEntity {
    private final Level level;
    private final BlockPos pos;
    private final ItemStack soil, seed;
    private int growthTime;

    public BotanyPotBlockEntity(Level level, BlockPos pos, ItemStack soil, ItemStack seed) {
        this.level = level;
        this.pos = pos;
        this.soil = soil;
        this.seed = seed;
    }

    public static void tickPot(Level level, BlockPos pos, BlockState state, BotanyPotBlockEntity pot) {
        // Any non-empty seed counts as a crop here, while Botany Pots looks up a crop recipe that
        // matches the seed.
        Crop crop = pot.seed.isEmpty() ? null : new Crop();
        if (crop != null && crop.isGrowthSustained(new BlockEntityContext(pot), level)) pot.growthTime++;
    }

    public boolean canBonemeal() { return !seed.isEmpty() && !soil.isEmpty(); }
    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return pos; }
    public ItemStack getSoilItem() { return soil; }
    public ItemStack getSeedItem() { return seed; }
    public int getGrowthTime() { return growthTime; }
}
