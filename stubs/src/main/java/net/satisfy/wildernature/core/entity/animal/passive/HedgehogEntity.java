// Stand-in for Wilder Nature's HedgehogEntity: sleeps at night, curls up and wakes when a player is near.
package net.satisfy.wildernature.core.entity.animal.passive;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class HedgehogEntity extends Animal {
    private boolean sleeping, curled;
    private int sleepTicks;

    public HedgehogEntity(EntityType<? extends HedgehogEntity> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        if (sleepTicks > 0) sleepTicks--;
        if (!level().isClientSide()) updateSleepingState();
    }

    protected void updateSleepingState() {
        curled = hasNearbyThreat();
        if (curled) wakeUp();
        else if (level().getDayTime() % 24000 >= 13000) startSleeping(100);
        else if (sleepTicks == 0) wakeUp();
    }

    private void startSleeping(int duration) {
        sleeping = true;
        sleepTicks = duration;
    }

    private void wakeUp() {
        sleeping = false;
        sleepTicks = 0;
    }

    private boolean hasNearbyThreat() {
        return !level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(6), p -> !p.isCreative()).isEmpty();
    }

    public boolean isSleeping() { return sleeping; }
    public boolean isCurled() { return curled; }
    public boolean isPanicking() { return hurtTime > 0; }
}
