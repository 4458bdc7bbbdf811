/*
 * Decides whether a fruit-bearing leaf block may grow at a position. The block's registry id is
 * mapped to a seasonal crop id. Growth is allowed when that crop is fertile there, or when
 * greenhouse glass sits within the 16 blocks above.
 */
package lormerix.seasons;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import sereneseasons.init.ModFertility;
import sereneseasons.init.ModTags;

/*
 * Maps fruit-bearing leaves to a seasonal crop; such leaves may only grow while
 * that crop is fertile, or when greenhouse glass is above them.
 */
public final class LeafFruitSeasons {
    public static boolean allowed(BlockState state, Level level, BlockPos pos) {
        // Matches on the full namespaced id. Several leaf ids share one crop, and any id not
        // listed maps to null.
        String crop = switch (BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString()) {
            case "vinery:apple_leaves", "biomeswevegone:flowering_orchard_leaves",
                 "biomeswevegone:ripe_orchard_leaves", "biomeswevegone:flowering_skyris_leaves", "biomeswevegone:green_apple_skyris_leaves" -> "pamhc2trees:pamapple";
            case "vinery:dark_cherry_leaves" -> "pamhc2trees:pamcherry";
            case "culturaldelights:fruiting_avocado_leaves" -> "pamhc2trees:pamavocado";
            case "culturaldelights:fruiting_lemon_leaves" -> "pamhc2trees:pamlemon";
            case "biomeswevegone:flowering_baobab_leaves", "biomeswevegone:ripe_baobab_leaves", "biomeswevegone:flowering_yucca_leaves",
                 "biomeswevegone:ripe_yucca_leaves", "beachparty:palm_leaves" -> "pamhc2trees:pamcoconut";
            default -> null;
        };
        // Unmapped blocks are never restricted. Mapped leaves follow their crop's fertility at
        // this position, so apple leaves grow exactly when the apple crop would.
        if (crop == null || ModFertility.isCropFertile(crop, level, pos)) return true;
        // Scans the column from 1 to 16 blocks above, excluding pos itself. Glass anywhere in that
        // range overrides an infertile season.
        for (int i = 1; i <= 16; i++) if (level.getBlockState(pos.above(i)).is(ModTags.Blocks.GREENHOUSE_GLASS)) return true;
        return false;
    }
}
