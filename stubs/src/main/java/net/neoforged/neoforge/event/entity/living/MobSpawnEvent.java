// Stand-in for NeoForge's MobSpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class MobSpawnEvent extends Event {
    private final Mob mob;

    /**
     * Holds only the mob, while NeoForge's event also gives the level and the spawn position.
     */
    protected MobSpawnEvent(Mob mob) { this.mob = mob; }
    public Mob getEntity() { return mob; }

    public static class PositionCheck extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        private Result result = Result.DEFAULT;

        public PositionCheck(Mob mob, MobSpawnType spawnType) {
            super(mob);
            this.spawnType = spawnType;
        }

        public MobSpawnType getSpawnType() { return spawnType; }
        public Result getResult() { return result; }
        public void setResult(Result result) { this.result = result; }

        public enum Result {
            SUCCEED, DEFAULT, FAIL
        }
    }
}
