// Stand-in for Botany Pots' Crop: growth is sustained while the pot has soil.
package net.darkhax.botanypots.common.api.data.recipes.crop;

import net.darkhax.botanypots.common.api.context.BotanyPotContext;
import net.minecraft.world.level.Level;

public class Crop {
    public boolean isGrowthSustained(BotanyPotContext context, Level level) {
        return !context.getSoilItem().isEmpty();
    }
}
