// Stand-in for Minecraft's Level: block states by position, entities, clocks and one biome.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.parse("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(ResourceLocation.parse("the_nether"));
    /**
     * Fixed seed, unlike Minecraft's unseeded level random, so random draws repeat from run to
     * run.
     */
    public final RandomSource random = RandomSource.create(42L);
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final Holder<Biome> biome;
    protected long dayTime, gameTime;

    protected Level(ResourceKey<Level> dimension, Holder<Biome> biome, boolean isClientSide) {
        this.dimension = dimension;
        this.biome = biome;
        this.isClientSide = isClientSide;
    }

    public abstract MinecraftServer getServer();

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return isClientSide; }
    /**
     * Same biome at every position, unlike Minecraft's per-position lookup.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    /**
     * Nothing here advances gameTime or dayTime, while Minecraft's level ticks them forward.
     */
    public long getGameTime() { return gameTime; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores flags, sends no neighbour updates and always reports success, unlike Minecraft,
     * which returns false outside build height or when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.is(Blocks.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).is(Blocks.AIR); }

    /** Inside the world border. */
    public boolean mayInteract(Player player, BlockPos pos) {
        return Math.abs(pos.getX()) < 29999984 && Math.abs(pos.getZ()) < 29999984;
    }

    /** The first collision shape along the ray, or a miss at its end. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        BlockHitResult hit = new BlockHitResult(to, HitResult.Type.MISS);
        double best = Double.MAX_VALUE;
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(from.x, from.y, from.z), BlockPos.containing(to.x, to.y, to.z)))
            for (AABB box : getBlockState(pos).getCollisionShape(this, pos).toAabbs()) {
                Vec3 at = box.move(pos).clip(from, to).orElse(null);
                if (at != null && at.distanceToSqr(from) < best) {
                    best = at.distanceToSqr(from);
                    hit = new BlockHitResult(at, HitResult.Type.BLOCK);
                }
            }
        return hit;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && e.getBoundingBox().intersects(area) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** Adds the entity unless a listener cancels its EntityJoinLevelEvent. */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }
}
