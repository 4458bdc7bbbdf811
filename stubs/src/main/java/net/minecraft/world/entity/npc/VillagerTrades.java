// Stand-in for Minecraft's VillagerTrades.
package net.minecraft.world.entity.npc;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.*;

/**
 * Lacks Minecraft's trade tables; only the listing interface.
 */
public final class VillagerTrades {
    @FunctionalInterface
    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
