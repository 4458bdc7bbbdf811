// Stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

public abstract class HitResult {
    private final Vec3 location;
    private final Type type;

    protected HitResult(Vec3 location, Type type) {
        this.location = location;
        this.type = type;
    }

    public Vec3 getLocation() { return location; }
    public Type getType() { return type; }

    /**
     * Lacks ENTITY, which Minecraft's HitResult.Type has.
     */
    public enum Type {
        MISS, BLOCK
    }
}
