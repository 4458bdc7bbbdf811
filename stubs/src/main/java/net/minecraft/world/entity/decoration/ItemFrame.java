// Stand-in for Minecraft's ItemFrame: hangs on the face of a solid block and holds one stack.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemFrame extends Entity {
    private final BlockPos pos;
    private final Direction direction;
    private ItemStack item = ItemStack.EMPTY;

    public ItemFrame(Level level, BlockPos pos, Direction direction) {
        super(EntityType.ITEM_FRAME, level);
        this.pos = pos;
        this.direction = direction;
        moveTo(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, 0, 0);
    }

    public ItemStack getItem() { return item; }
    /**
     * Stores the stack as given and ignores update, unlike Minecraft, which keeps a one-item copy
     * and notifies neighbours.
     */
    public void setItem(ItemStack item, boolean update) { this.item = item; }

    /** The block behind the frame must be solid. */
    public boolean survives() {
        BlockPos wall = pos.relative(direction.getOpposite());
        return !level().getBlockState(wall).getCollisionShape(level(), wall).isEmpty();
    }

    /** No sound device here. */
    public void playPlacementSound() { }

    /** A 12x12x1 pixel plate flat against the wall. */
    @Override
    public AABB getBoundingBox() {
        double depth = 15 / 32.0, half = 6 / 16.0, thin = 1 / 32.0;
        double cx = x - direction.getStepX() * depth, cy = y - direction.getStepY() * depth, cz = z - direction.getStepZ() * depth;
        double ex = direction.getStepX() != 0 ? thin : half, ey = direction.getStepY() != 0 ? thin : half, ez = direction.getStepZ() != 0 ? thin : half;
        return new AABB(cx - ex, cy - ey, cz - ez, cx + ex, cy + ey, cz + ez);
    }
}
