// Stand-in for Botany Pots' BlockEntityContext: a placed pot as the context.
package net.darkhax.botanypots.common.api.context;

import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.world.item.ItemStack;

public record BlockEntityContext(BotanyPotBlockEntity pot) implements BotanyPotContext {
    @Override
    public ItemStack getSoilItem() {
        return pot.getSoilItem();
    }
}
