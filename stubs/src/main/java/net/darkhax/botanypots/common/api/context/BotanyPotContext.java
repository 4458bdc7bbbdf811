// Stand-in for Botany Pots' BotanyPotContext: what a crop sees of its pot.
package net.darkhax.botanypots.common.api.context;

import net.minecraft.world.item.ItemStack;

public interface BotanyPotContext {
    ItemStack getSoilItem();
}
