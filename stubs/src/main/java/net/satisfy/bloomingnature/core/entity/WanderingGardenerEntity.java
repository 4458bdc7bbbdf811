// Stand-in for Blooming Nature's WanderingGardenerEntity: a trader that fills its base offers on first use.
package net.satisfy.bloomingnature.core.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;

public class WanderingGardenerEntity extends Mob {
    private MerchantOffers offers;

    public WanderingGardenerEntity(EntityType<? extends WanderingGardenerEntity> type, Level level) {
        super(type, level);
    }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    protected void updateTrades() {
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.WHEAT_SEEDS, 4), 12, 1, 0.05F));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BEETROOT_SEEDS, 4), 12, 1, 0.05F));
    }
}
