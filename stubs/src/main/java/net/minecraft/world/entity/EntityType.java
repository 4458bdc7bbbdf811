// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;

public class EntityType<T extends Entity> {
    /**
     * These types carry no factory, size or category, unlike Minecraft's.
     */
    public static final EntityType<ItemEntity> ITEM = Registry.register(BuiltInRegistries.ENTITY_TYPE, "item", new EntityType<>());
    public static final EntityType<ItemFrame> ITEM_FRAME = Registry.register(BuiltInRegistries.ENTITY_TYPE, "item_frame", new EntityType<>());
    public static final EntityType<Player> PLAYER = Registry.register(BuiltInRegistries.ENTITY_TYPE, "player", new EntityType<>());
}
