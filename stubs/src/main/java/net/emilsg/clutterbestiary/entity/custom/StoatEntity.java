// Stand-in for Clutter Bestiary's StoatEntity.
package net.emilsg.clutterbestiary.entity.custom;

import net.emilsg.clutterbestiary.entity.variants.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public class StoatEntity extends Animal {
    private StoatVariant variant = StoatVariant.SUMMER;

    public StoatEntity(EntityType<? extends StoatEntity> type, Level level) { super(type, level); }

    @Override
    public void tick() { super.tick(); }
    public String getTypeVariant() { return variant.getId(); }
    public void setVariant(StoatVariant variant) { this.variant = variant; }
}
