// Stand-in for Minecraft's Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    /**
     * Nothing counts this down here, unlike Minecraft, which decrements it each tick.
     */
    public void setInLoveTime(int ticks) { inLove = ticks; }
    public boolean isInLove() { return inLove > 0; }
}
