// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    protected boolean isRandomlyTicking(BlockState state) { return properties.randomTicks; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A full cube whenever collision is on, where Minecraft uses the state's outline shape.
        return properties.hasCollision ? Shapes.block() : Shapes.empty();
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public static class Properties {
        boolean hasCollision = true, randomTicks, liquid;

        public static Properties of() { return new Properties(); }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties randomTicks() {
            randomTicks = true;
            return this;
        }

        public Properties liquid() {
            liquid = true;
            // Also turns off collision here, while Minecraft's liquid() only sets the flag.
            return noCollission();
        }
    }
}
