// Stand-in for NeoForge's BlockDropsEvent.
package net.neoforged.neoforge.event.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public class BlockDropsEvent extends Event {
    private final ServerLevel level;
    private final BlockPos pos;
    private final BlockState state;
    private final List<ItemEntity> drops;
    private final Entity breaker;
    private final ItemStack tool;

    /**
     * Has no block entity or dropped experience, which NeoForge's event also carries.
     */
    public BlockDropsEvent(ServerLevel level, BlockPos pos, BlockState state, List<ItemEntity> drops, Entity breaker, ItemStack tool) {
        this.level = level;
        this.pos = pos;
        this.state = state;
        this.drops = drops;
        this.breaker = breaker;
        this.tool = tool;
    }

    public ServerLevel getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }
    public List<ItemEntity> getDrops() { return drops; }
    public Entity getBreaker() { return breaker; }
    public ItemStack getTool() { return tool; }
}
