// Stand-in for Blooming Nature's WanderingGardenerEntity: a trader that fills its base offers on first use.
package net.satisfy.bloomingnature.core.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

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
