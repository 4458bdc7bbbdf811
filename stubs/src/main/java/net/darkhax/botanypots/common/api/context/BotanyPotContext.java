// Stand-in for Botany Pots' BotanyPotContext.
package net.darkhax.botanypots.common.api.context;

import net.minecraft.world.item.*;

public interface BotanyPotContext {
    ItemStack getSoilItem();
}
