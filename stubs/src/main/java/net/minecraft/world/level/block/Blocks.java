// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().randomTicks()));
    public static final Block WATER = register("water", new Block(Properties.of().liquid()));
    public static final Block GLASS = register("glass", new Block(Properties.of()));
    public static final Block SHORT_GRASS = register("short_grass", new BushBlock(Properties.of()));
    /**
     * A single-block bush, unlike Minecraft's two-block tall grass.
     */
    public static final Block TALL_GRASS = register("tall_grass", new BushBlock(Properties.of()));
    public static final Block FERN = register("fern", new BushBlock(Properties.of()));
    public static final Block DANDELION = register("dandelion", new FlowerBlock(Properties.of()));
    public static final Block RED_TULIP = register("red_tulip", new FlowerBlock(Properties.of()));
    public static final Block WITHER_ROSE = register("wither_rose", new FlowerBlock(Properties.of()));
    public static final Block TORCHFLOWER = register("torchflower", new FlowerBlock(Properties.of()));
    /**
     * A single-block bush, unlike Minecraft's two-block sunflower.
     */
    public static final Block SUNFLOWER = register("sunflower", new BushBlock(Properties.of()));
    public static final Block CHERRY_SAPLING = register("cherry_sapling", new BushBlock(Properties.of().randomTicks()));
    public static final Block PUMPKIN = register("pumpkin", new Block(Properties.of()));
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new Block(Properties.of().noCollission().randomTicks()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of()));

    private static Block register(String id, Block block) {
        // Every block, water included, gets a plain Item here, unlike Minecraft, where Items
        // registers BlockItems and water has none.
        Item.BY_BLOCK.put(block, Registry.register(BuiltInRegistries.ITEM, id, new Item()));
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
