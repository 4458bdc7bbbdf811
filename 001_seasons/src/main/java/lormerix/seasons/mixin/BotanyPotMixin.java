/*
 * Ties Botany Pots growth and bonemeal to Serene Seasons crop fertility. The shared fertile check
 * feeds two hooks: a redirect of the crop's sustain test inside tickPot, and a head injection on
 * canBonemeal. A pot that fails the check neither grows on tick nor takes bonemeal.
 */
package lormerix.seasons.mixin;

import net.darkhax.botanypots.common.api.context.BlockEntityContext;
import net.darkhax.botanypots.common.api.context.BotanyPotContext;
import net.darkhax.botanypots.common.api.data.recipes.crop.Crop;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import sereneseasons.init.ModFertility;
import sereneseasons.init.ModTags;

@Mixin(value = BotanyPotBlockEntity.class, remap = false)
public abstract class BotanyPotMixin {
    /**
     * Returns true when there is no level or no seed, or when the seed's registry id is fertile at
     * the pot. It also returns true when greenhouse-tagged glass is in any of the 16 blocks
     * straight above; otherwise it returns false.
     */
    private static boolean fertile(BotanyPotBlockEntity entity) {
        Level level = entity.getLevel();
        if (level == null) return true;
        ItemStack seed = entity.getSeedItem();
        if (seed.isEmpty()) return true;
        if (ModFertility.isCropFertile(
                BuiltInRegistries.ITEM.getKey(seed.getItem()).toString(),
                level, entity.getBlockPos())) return true;
        // Glass five blocks up stops the loop early and counts as fertile, while glass 17 blocks
        // up is never checked.
        for (int i = 1; i <= 16; i++) if (level.getBlockState(entity.getBlockPos().above(i)).is(ModTags.Blocks.GREENHOUSE_GLASS)) return true;
        return false;
    }

    /**
     * Gates crop growth in block entity pots with the season fertility check,
     * unless greenhouse glass is above the pot.
     */
    @Redirect(method = "tickPot",
            at = @At(value = "INVOKE",
                    target = "Lnet/darkhax/botanypots/common/api/data/recipes/crop/Crop;isGrowthSustained(Lnet/darkhax/botanypots/common/api/context/BotanyPotContext;Lnet/minecraft/world/level/Level;)Z"))
    private static boolean seasonalGrowth(Crop crop, BotanyPotContext context, Level level) {
        // The original check is evaluated first and short-circuits, so fertility is consulted only
        // when the crop would otherwise keep growing. Contexts that are not a BlockEntityContext
        // are never gated.
        return crop.isGrowthSustained(context, level)
                && !(context instanceof BlockEntityContext bec && !fertile(bec.pot()));
    }

    @Inject(method = "canBonemeal", at = @At("HEAD"), cancellable = true)
    private void seasonalBonemeal(CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value at the head cancels the original method, so its own bonemeal
        // rules are skipped for an out-of-season pot.
        if (!fertile((BotanyPotBlockEntity) (Object) this)) cir.setReturnValue(false);
    }
}
