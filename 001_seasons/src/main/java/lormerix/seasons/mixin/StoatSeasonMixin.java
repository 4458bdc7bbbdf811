/*
 * Switches Clutter Bestiary stoats between winter and summer coats by season, on the server, every
 * 200 ticks. The first switch saves the stoat's own variant in persistent data. The coat is
 * restored to that saved value once the stoat is protected or outside a temperate area.
 */
package lormerix.seasons.mixin;

import net.emilsg.clutterbestiary.entity.custom.StoatEntity;
import net.emilsg.clutterbestiary.entity.variants.StoatVariant;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lormerix.seasons.SeasonEcology;

@Mixin(value = StoatEntity.class, remap = false)
public abstract class StoatSeasonMixin {
    /** Gives temperate stoats the winter coat in winter and the summer coat otherwise; restores the original coat elsewhere */
    @Inject(method = "tick", at = @At("TAIL"))
    private void seasonalCoat(CallbackInfo ci) {
        StoatEntity stoat = (StoatEntity) (Object) this;
        // The modulo runs the check at ticks 0, 200, 400 and so on; tick 399 is skipped and tick
        // 400 runs.
        if (stoat.level().isClientSide() || stoat.tickCount % 200 != 0) return;

        CompoundTag data = stoat.getPersistentData();
        if (SeasonEcology.protectedAnimal(stoat) || !SeasonEcology.temperate(stoat.level(), stoat.blockPosition())) {
            // Restoring only when a saved coat exists leaves untouched any stoat this mixin never
            // changed.
            if (data.contains(SeasonEcology.ORIGINAL_COAT)) {
                stoat.setVariant(StoatVariant.fromId(data.getString(SeasonEcology.ORIGINAL_COAT)));
                data.remove(SeasonEcology.ORIGINAL_COAT);
            }
            return;
        }

        // Saving only when nothing is stored keeps the first coat; otherwise a later pass would
        // record the seasonal coat as the original.
        if (!data.contains(SeasonEcology.ORIGINAL_COAT)) {
            data.putString(SeasonEcology.ORIGINAL_COAT, stoat.getTypeVariant());
        }
        stoat.setVariant(SeasonEcology.season(stoat.level()) == 3 ? StoatVariant.WINTER : StoatVariant.SUMMER);
    }
}
