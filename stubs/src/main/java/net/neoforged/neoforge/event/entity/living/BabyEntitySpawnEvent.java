// Stand-in for NeoForge's BabyEntitySpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class BabyEntitySpawnEvent extends Event {
    private final Mob parentA;
    private final AgeableMob child;

    /**
     * Drops parentB, which NeoForge's getParentB returns.
     */
    public BabyEntitySpawnEvent(Mob parentA, Mob parentB, AgeableMob child) {
        this.parentA = parentA;
        this.child = child;
    }

    public Mob getParentA() { return parentA; }
    public AgeableMob getChild() { return child; }
}
