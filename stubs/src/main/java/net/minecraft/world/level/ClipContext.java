// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class ClipContext {
    private final Vec3 from, to;

    /**
     * Only the endpoints are kept, while Minecraft also uses block, fluid and context to choose
     * shapes.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, CollisionContext context) {
        this.from = from;
        this.to = to;
    }

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this(from, to, block, fluid, CollisionContext.empty());
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }

    /** Only collision shapes stop the ray. */
    public enum Block {
        COLLIDER
    }

    /** Fluids never stop the ray. */
    public enum Fluid {
        NONE
    }
}
