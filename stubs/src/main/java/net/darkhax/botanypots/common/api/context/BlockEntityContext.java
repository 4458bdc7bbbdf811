// Stand-in for Botany Pots' BlockEntityContext.
package net.darkhax.botanypots.common.api.context;

import net.darkhax.botanypots.common.impl.block.entity.*;
import net.minecraft.world.item.*;

public record BlockEntityContext(BotanyPotBlockEntity pot) implements BotanyPotContext {
    @Override
    public ItemStack getSoilItem() { return pot.getSoilItem(); }
}
