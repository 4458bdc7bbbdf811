// Stand-in for NeoForge's WandererTradesEvent.
package net.neoforged.neoforge.event.village;

import java.util.*;

import net.minecraft.world.entity.npc.*;
import net.neoforged.bus.api.*;

public class WandererTradesEvent extends Event {
    private final List<VillagerTrades.ItemListing> generic;

    /**
     * Drops rare, which NeoForge's getRareTrades returns.
     */
    public WandererTradesEvent(List<VillagerTrades.ItemListing> generic, List<VillagerTrades.ItemListing> rare) {
        this.generic = generic;
    }

    public List<VillagerTrades.ItemListing> getGenericTrades() { return generic; }
}
