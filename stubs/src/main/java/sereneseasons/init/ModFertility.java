// Stand-in for Serene Seasons' ModFertility: a small table of seasonal crops; others grow all year.
package sereneseasons.init;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

import sereneseasons.api.season.*;

public final class ModFertility {
    /** Bit n set: fertile in season n (0 spring ... 3 winter). */
    private static final Map<String, Integer> SEASONS = Map.of(
            "pamhc2trees:pamapple", 0b0110, "pamhc2trees:pamcherry", 0b0001, "pamhc2trees:pamavocado", 0b0011,
            "pamhc2trees:pamlemon", 0b1000, "pamhc2trees:pamcoconut", 0b0010,
            "minecraft:wheat_seeds", 0b0111, "productivetrees:apple_fruit", 0b0110);

    public static boolean isCropFertile(String id, Level level, BlockPos pos) {
        Integer seasons = SEASONS.get(id);
        return seasons == null || level.dimension() != Level.OVERWORLD
                || (seasons >> SeasonHelper.getSeasonState(level).getSeason().ordinal() & 1) != 0;
    }
}
