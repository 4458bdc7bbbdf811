// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    /**
     * Ignores broadcast, which in Minecraft sends a leash packet.
     */
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
    public boolean isLeashed() { return leashHolder != null; }
}
