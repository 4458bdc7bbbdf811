/*
 * Appends two seasonal trades to the Blooming Nature wandering gardener each time its trades are
 * rebuilt.
 */
package lormerix.seasons.mixin;

import net.satisfy.bloomingnature.core.entity.WanderingGardenerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.SeasonEcology;

@Mixin(value = WanderingGardenerEntity.class, remap = false)
public abstract class GardenerSeasonMixin {
    /** Adds the seasonal supplies and harvest order trades after the base trades */
    @Inject(method = "updateTrades", at = @At("TAIL"))
    private void supplies(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class does not extend the gardener,
        // although at runtime this is the gardener.
        WanderingGardenerEntity gardener = (WanderingGardenerEntity) (Object) this;
        gardener.getOffers().add(SeasonEcology.seasonalSupplies(gardener));
        // Supplies are added before the harvest order, so the order of these two lines sets their
        // order in the offer list.
        gardener.getOffers().add(SeasonEcology.harvestOrder(gardener));
    }
}
