// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.*;

public final class BlockTags {
    /**
     * A subset of vanilla's flowers.
     */
    public static final TagKey<Block> FLOWERS = TagKey.create("flowers", Blocks.DANDELION, Blocks.RED_TULIP,
            Blocks.WITHER_ROSE, Blocks.TORCHFLOWER, Blocks.SUNFLOWER);
}
