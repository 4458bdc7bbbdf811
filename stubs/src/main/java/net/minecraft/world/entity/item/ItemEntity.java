// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        // No random initial motion, unlike Minecraft's constructor.
        moveTo(x, y, z, 0, 0);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
}
