// Stand-in for Clutter Bestiary's StoatEntity: a stoat with a coat.
package net.emilsg.clutterbestiary.entity.custom;

import net.emilsg.clutterbestiary.entity.variants.StoatVariant;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class StoatEntity extends Animal {
    private StoatVariant variant = StoatVariant.SUMMER;

    public StoatEntity(EntityType<? extends StoatEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
    }

    public String getTypeVariant() {
        return variant.getId();
    }

    public void setVariant(StoatVariant variant) {
        this.variant = variant;
    }
}
