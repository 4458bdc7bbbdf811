// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = Blocks.AIR.asItem();
    public static final Item GLASS = Blocks.GLASS.asItem();
    public static final Item SUNFLOWER = Blocks.SUNFLOWER.asItem();
    public static final Item CHERRY_SAPLING = Blocks.CHERRY_SAPLING.asItem();
    public static final Item PUMPKIN = Blocks.PUMPKIN.asItem();
    public static final Item BROWN_MUSHROOM = Blocks.BROWN_MUSHROOM.asItem();
    /**
     * Plain items with no food or planting behaviour, unlike Minecraft's carrot, seeds, berries
     * and similar.
     */
    public static final Item CARROT = register("carrot");
    public static final Item MELON_SLICE = register("melon_slice");
    public static final Item BEETROOT = register("beetroot");
    public static final Item EMERALD = register("emerald");
    public static final Item SALMON = register("salmon");
    public static final Item COD = register("cod");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds");

    private static Item register(String id) { return Registry.register(BuiltInRegistries.ITEM, id, new Item()); }
}
