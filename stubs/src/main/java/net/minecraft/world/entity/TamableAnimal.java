// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends Animal {
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean isTame() { return tame; }
    /**
     * Ignores the side-effects flag, which in Minecraft applies taming side effects.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }
}
