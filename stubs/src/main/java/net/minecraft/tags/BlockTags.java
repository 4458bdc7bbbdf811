// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final TagKey<Block> FLOWERS = TagKey.create("flowers", Blocks.DANDELION, Blocks.POPPY, Blocks.RED_TULIP,
            Blocks.WITHER_ROSE, Blocks.TORCHFLOWER, Blocks.SUNFLOWER);
}
