// Stand-in for Minecraft's ItemCost.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.*;

/**
 * No component predicate here.
 */
public record ItemCost(ItemLike item, int count) {
    public ItemStack itemStack() { return new ItemStack(item, count); }
}
