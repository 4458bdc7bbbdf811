// Stand-in for Serene Seasons' ModTags: glass is greenhouse glass; no biome is tropical or blacklisted here.
package sereneseasons.init;

import net.minecraft.tags.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;

public final class ModTags {
    public static final class Blocks {
        /**
         * Membership is fixed in code here, whereas Serene Seasons fills this tag from data-pack
         * JSON.
         */
        public static final TagKey<Block> GREENHOUSE_GLASS = TagKey.create("sereneseasons:greenhouse_glass", net.minecraft.world.level.block.Blocks.GLASS);
    }

    public static final class Biomes {
        public static final TagKey<Biome> TROPICAL_BIOMES = TagKey.create("sereneseasons:tropical_biomes");
        public static final TagKey<Biome> BLACKLISTED_BIOMES = TagKey.create("sereneseasons:blacklisted_biomes");
    }
}
