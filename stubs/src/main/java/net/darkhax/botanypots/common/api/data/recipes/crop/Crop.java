// Stand-in for Botany Pots' Crop: growth is sustained while the pot has soil.
package net.darkhax.botanypots.common.api.data.recipes.crop;

import net.darkhax.botanypots.common.api.context.*;
import net.minecraft.world.level.*;

public class Crop {
    public boolean isGrowthSustained(BotanyPotContext context, Level level) { return !context.getSoilItem().isEmpty(); }
}
