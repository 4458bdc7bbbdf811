// Stand-in for Serene Seasons' SeasonHelper: the season state from the overworld's day time, 24 days a season.
package sereneseasons.api.season;

import net.minecraft.world.level.*;

public final class SeasonHelper {
    private static final int SEASON = 24 * 24000;

    public static ISeasonState getSeasonState(Level level) {
        // Derived from day time, while Serene Seasons keeps its own saved cycle counter.
        int ticks = (int) Math.floorMod(level.getServer().overworld().getDayTime(), 4L * SEASON);
        return new ISeasonState() {
            public int getSeasonDuration() { return SEASON; }
            public int getCycleDuration() { return 4 * SEASON; }
            public int getSeasonCycleTicks() { return ticks; }
            public Season getSeason() { return Season.values()[ticks / SEASON]; }
        };
    }
}
