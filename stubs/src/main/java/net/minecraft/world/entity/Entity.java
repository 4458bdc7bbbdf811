// Stand-in for Minecraft's Entity: a position, a view direction and NeoForge's persistent data in a level.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Component customName;
    private boolean shiftKeyDown, invisible;
    private int remainingFireTicks;
    protected double x, y, z;
    private float yRot, xRot;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    /**
     * Always a 0.6 by 1.8 box for every entity type, unlike Minecraft, which sizes it from the
     * type's dimensions.
     */
    public AABB getBoundingBox() { return new AABB(x - .3, y, z - .3, x + .3, y + 1.8, z + .3); }
    /**
     * Eye height is fixed at 1.62, where Minecraft takes it from the entity's dimensions and pose.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + 1.62, z); }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public void discard() { level.removeEntity(this); }

    /**
     * Tested from the block just below, unlike Minecraft, which keeps a flag set during movement.
     */
    public boolean onGround() {
        BlockPos below = BlockPos.containing(x, y - 0.01, z);
        return !level.getBlockState(below).getCollisionShape(level, below).isEmpty();
    }

    public boolean isInWaterOrBubble() { return !level.getBlockState(blockPosition()).getFluidState().isEmpty(); }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public boolean isOnFire() { return remainingFireTicks > 0; }

    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public void setCustomName(Component name) { customName = name; }
    public boolean hasCustomName() { return customName != null; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvisible() { return invisible; }
}
