// Stand-in for Minecraft's AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class AgeableMob extends Mob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }

    @Override
    public boolean isBaby() { return age < 0; }
}
