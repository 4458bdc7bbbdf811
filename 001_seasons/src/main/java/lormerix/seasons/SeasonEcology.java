/*
 * Applies seasonal rules to overworld biomes whose base temperature lies strictly between 0.15 and
 * 1.0 and that are not tagged tropical or blacklisted. register() attaches the event handlers to
 * the NeoForge bus, and each handler reads the season as an ordinal from Serene Seasons (0 spring
 * to 3 winter). Natural wildlife spawns are thinned by season, and flowers bloom only in their
 * masked seasons unless greenhouse glass is overhead. Bone meal on grass plants in-season flowers.
 * Winter shelter by a lit campfire and season-matched meals grant Regeneration, spring-born farm
 * animals grow up sooner, and some villager and wandering-trader offers change with the season.
 */
package lormerix.seasons;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

import sereneseasons.api.season.SeasonHelper;
import sereneseasons.init.ModFertility;
import sereneseasons.init.ModTags;

/**
 * Seasonal rules for wildlife spawning, flower and crop growth, foraging,
 * seasonal meals, births and trades in temperate overworld biomes.
 */
public final class SeasonEcology {
    public static final String HIBERNATING = "LormerixHibernating";
    public static final String ORIGINAL_COAT = "LormerixOriginalCoat";

    public static void register() {
        // Lowest priority makes spawn, forage and flowers run after other listeners, so spawn can
        // see a result those listeners already set and leave it alone.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, SeasonEcology::spawn);
        NeoForge.EVENT_BUS.addListener(SeasonEcology::comfort);
        NeoForge.EVENT_BUS.addListener(SeasonEcology::meal);
        NeoForge.EVENT_BUS.addListener(SeasonEcology::trades);
        NeoForge.EVENT_BUS.addListener(SeasonEcology::wanderer);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, SeasonEcology::forage);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, SeasonEcology::flowers);
        NeoForge.EVENT_BUS.addListener(SeasonEcology::springBirth);
        NeoForge.EVENT_BUS.addListener(SeasonEcology::youngAnimal);
    }

    public static int season(Level level) {
        // Relies on the season enum order, which gives 0 to 3 for spring to winter. Every switch
        // and bit mask below indexes by this value.
        return SeasonHelper.getSeasonState(level).getSeason().ordinal();
    }

    public static boolean temperate(Level level, BlockPos pos) {
        if (level.dimension() != Level.OVERWORLD) return false;
        Holder<Biome> biome = level.getBiome(pos);
        float t = biome.value().getBaseTemperature();
        // Both bounds are exclusive, so a biome at exactly 0.15 or 1.0 is not temperate.
        return t > 0.15F && t < 1.0F
                && !biome.is(ModTags.Biomes.TROPICAL_BIOMES)
                && !biome.is(ModTags.Biomes.BLACKLISTED_BIOMES);
    }

    public static boolean protectedAnimal(Mob mob) {
        // Named, leashed, riding, ridden or tamed mobs are exempt, as is any mob whose persistent
        // data has LormerixSeasonExempt set to true.
        return mob.hasCustomName() || mob.isLeashed() || mob.isPassenger() || mob.isVehicle()
                || mob instanceof TamableAnimal tame && tame.isTame()
                || mob.getPersistentData().getBoolean("LormerixSeasonExempt");
    }

    public static boolean greenhouse(Level level, BlockPos pos) {
        for (int i = 1; i <= 16; i++)
            if (level.getBlockState(pos.above(i)).is(ModTags.Blocks.GREENHOUSE_GLASS)) return true;
        return false;
    }

    public static boolean roof(Level level, BlockPos pos) {
        for (int i = 1; i <= 16; i++) {
            BlockPos p = pos.above(i);
            BlockState s = level.getBlockState(p);
            // The first block in the 16 above that has no fluid and a non-empty collision shape
            // counts as a roof. Water, and blocks with no collision such as air, never count.
            if (s.getFluidState().isEmpty() && !s.getCollisionShape(level, p).isEmpty()) return true;
        }
        return false;
    }

    public static boolean canGrow(Level level, BlockPos pos, BlockState state) {
        // An out-of-season flower is refused outright unless glass is overhead. A bit test against
        // the season's mask bit decides this, for example a tulip (0b0001) in summer gives 0b0001
        // & 0b0010 = 0.
        if (state.is(BlockTags.FLOWERS) && temperate(level, pos) && !greenhouse(level, pos)
                && (flowerMask(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString()) & (1 << season(level))) == 0)
            return false;
        // Every block, flower or not, must also pass the fruit-leaf check and either be fertile by
        // its own registry id or sit under greenhouse glass.
        return LeafFruitSeasons.allowed(state, level, pos)
                && (ModFertility.isCropFertile(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), level, pos)
                || greenhouse(level, pos));
    }

    public static double spawnChance(String id, int season) {
        String path = id.substring(id.indexOf(':') + 1);
        // The underscore-or-edge anchors keep the short words whole. "fire_ant" matches, but
        // "elephant" does not contain "ant" as a separate word. The array is indexed by season, so
        // an insect in winter gets 0.15.
        if (Pattern.compile("(^|_)(butterfly|dragonfly|firefly|stickbug|grasshopper|cricket|ladybug|ant|termite|snail)(_|$)")
                .matcher(path).find()) return new double[]{0.85, 1.0, 0.65, 0.15}[season];
        // The bird and mammal tests use plain substring matching and are checked only after the
        // insect test. Unmatched ids keep a chance of 1.0.
        if (path.matches(".*(robin|songbird|woodpecker|bluejay|canary|finch|hummingbird).*$"))
            return new double[]{1.0, 1.0, 0.85, 0.65}[season];
        if (path.matches(".*(deer|squirrel|hedgehog|rabbit).*$")) return new double[]{1.0, 1.0, 0.9, 0.75}[season];
        return 1.0;
    }

    private static void spawn(MobSpawnEvent.PositionCheck event) {
        // Only natural spawns that no earlier listener has decided are thinned.
        if (event.getSpawnType() != MobSpawnType.NATURAL
                || event.getResult() != MobSpawnEvent.PositionCheck.Result.DEFAULT) return;
        Mob mob = event.getEntity();
        Level level = mob.level();
        if (!temperate(level, mob.blockPosition())) return;
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
        // Only entities whose namespace is in this fixed set are affected. Other namespaces always
        // spawn normally.
        if (!Set.of("minecraft", "naturalist", "alexsmobs", "wildernature", "clutterbestiary", "spawn", "ecologics")
                .contains(id.split(":")[0])) return;
        // nextDouble() lies in [0, 1), so a chance of 1.0 never fails. A chance of 0.65 fails
        // about 35% of the time.
        if (level.random.nextDouble() > spawnChance(id, season(level)))
            event.setResult(MobSpawnEvent.PositionCheck.Result.FAIL);
    }

    public static boolean canHibernate(Animal animal) {
        // A missing LormerixWakeUntil reads as 0, so an animal never woken may hibernate at
        // once; once set, game time must reach that tick first.
        return temperate(animal.level(), animal.blockPosition()) && season(animal.level()) == 3
                && !protectedAnimal(animal) && !animal.isBaby() && !animal.isInLove() && animal.onGround()
                && !animal.isInWaterOrBubble() && !animal.isOnFire() && animal.hurtTime == 0
                && animal.getTarget() == null && roof(animal.level(), animal.blockPosition())
                && animal.getHealth() >= animal.getMaxHealth() * 0.5F
                && animal.level().getGameTime() - animal.getPersistentData().getLong("LormerixWakeUntil") >= 0L;
    }

    public static boolean shelteredWarmth(Level level, BlockPos pos) {
        // Requires winter, a temperate biome and a roof within 16 blocks. Only then is the
        // surrounding area searched.
        if (!temperate(level, pos) || season(level) != 3 || !roof(level, pos)) return false;
        // Searches a 7×3×7 box centred on pos, covering dx and dz from -3 to 3 and dy from -1 to
        // 1.
        for (BlockPos around : BlockPos.betweenClosed(pos.offset(-3, -1, -3), pos.offset(3, 1, 3))) {
            BlockState state = level.getBlockState(around);
            // A lit campfire counts only if a collider ray from the centre of pos to the centre of
            // the block above the campfire hits nothing. A wall between them therefore blocks the
            // warmth.
            if (state.getBlock() instanceof CampfireBlock && state.getValue(CampfireBlock.LIT) && level.clip(new ClipContext(
                    Vec3.atCenterOf(pos), Vec3.atCenterOf(around.above()), ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE, CollisionContext.empty())).getType() == HitResult.Type.MISS)
                return true;
        }
        return false;
    }

    private static void comfort(PlayerTickEvent.Post event) {
        // Runs on the server every 100 ticks, and only for an unhurt player with a food level of
        // at least 10.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 100 != 0
                || player.hurtTime > 0 || player.getFoodData().getFoodLevel() < 10) return;
        if (shelteredWarmth(player.level(), player.blockPosition()))
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 120, 0, false, false, true));
    }

    public static boolean seasonalMeal(String id, int season) {
        // Only the path after the colon is tested, by substring, so "mushroom_stew" counts in
        // winter. Any season value outside 0 to 2 uses the winter rule.
        String meal = id.substring(id.indexOf(':') + 1);
        return switch (season) {
            case 0 -> meal.contains("salad");
            case 1 -> meal.contains("juice") || meal.contains("smoothie");
            case 2 -> meal.contains("pie") || meal.contains("roasted");
            default -> meal.contains("soup") || meal.contains("stew") || meal.endsWith("_tea")
                    || meal.contains("hot_chocolate");
        };
    }

    private static void meal(LivingEntityUseItemEvent.Finish event) {
        // Fires when a server player finishes using an item, such as eating or drinking, in a
        // temperate biome. It grants 200 ticks of Regeneration.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || !temperate(player.level(), player.blockPosition())) return;
        if (seasonalMeal(BuiltInRegistries.ITEM.getKey(event.getItem().getItem()).toString(), season(player.level())))
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 0, false, false, true));
    }

    private static void springBirth(BabyEntitySpawnEvent event) {
        if (event.getChild() == null || !(event.getParentA() instanceof Animal parent)
                || !temperate(parent.level(), parent.blockPosition()) || season(parent.level()) != 0) return;
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(parent.getType()).toString();
        if (Set.of("minecraft:cow", "minecraft:sheep", "minecraft:pig", "minecraft:chicken", "minecraft:goat",
                "minecraft:horse", "minecraft:donkey", "minecraft:rabbit").contains(id) || id.startsWith("meadow:"))
            event.getChild().getPersistentData().putBoolean("LormerixSpringBorn", true);
    }

    private static void youngAnimal(EntityJoinLevelEvent event) {
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof AgeableMob baby
                && baby.getPersistentData().getBoolean("LormerixSpringBorn")) {
            // Baby age is negative and counts up to 0, so scaling it by 0.9 shortens childhood by
            // 10%. For example, -24000 becomes -21600, and the int cast truncates toward zero.
            if (baby.getAge() < 0) baby.setAge((int) (baby.getAge() * 0.9));
            // Removing the flag means the reduction is applied only on the first join. Later
            // joins, such as after a chunk reload, skip it.
            baby.getPersistentData().remove("LormerixSpringBorn");
        }
    }

    public static Item seasonalProduce(int season) {
        return switch (season) {
            case 0 -> Items.CARROT;
            case 1 -> Items.MELON_SLICE;
            case 2 -> Items.PUMPKIN;
            default -> Items.BEETROOT;
        };
    }

    public static MerchantOffer harvestOrder(Entity entity) {
        int season = season(entity.level());
        // The price is 4 pumpkins in autumn and 12 of the season's produce otherwise, for one
        // emerald. It allows 8 uses and gives 2 XP with a 0.05 price multiplier. The season is
        // read when the offer is generated, not each time it is traded.
        return new MerchantOffer(new ItemCost(seasonalProduce(season), season == 2 ? 4 : 12),
                new ItemStack(Items.EMERALD), 8, 2, 0.05F);
    }

    public static MerchantOffer seasonalSupplies(Entity entity) {
        Item supply = switch (season(entity.level())) {
            case 0 -> Items.CHERRY_SAPLING;
            case 1 -> Items.SUNFLOWER;
            case 2 -> Items.BROWN_MUSHROOM;
            default -> Items.GLASS;
        };
        // Sells 4 of the season's item for one emerald, with 8 uses and 1 XP.
        return new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(supply, 4), 8, 1, 0.05F);
    }

    private static void trades(VillagerTradesEvent event) {
        if (event.getType() == VillagerProfession.FARMER)
            event.getTrades().get(1).add((trader, random) -> harvestOrder(trader));
        if (event.getType() == VillagerProfession.FISHERMAN)
            event.getTrades().get(2).add((trader, random) -> new MerchantOffer(new ItemCost(
                    season(trader.level()) == 3 ? Items.SALMON : Items.COD, 8), new ItemStack(Items.EMERALD), 8, 2, 0.05F));
    }

    private static void wanderer(WandererTradesEvent event) {
        // Both offers go to the wandering trader's generic pool, so each is built with the season
        // current when it is generated.
        event.getGenericTrades().add((trader, random) -> seasonalSupplies(trader));
        event.getGenericTrades().add((trader, random) -> harvestOrder(trader));
    }

    private static void forage(BlockDropsEvent event) {
        // Applies only to a server player who is not in creative mode and breaks the block with an
        // empty hand in a temperate biome.
        if (!(event.getBreaker() instanceof ServerPlayer player) || player.isCreative() || !event.getTool().isEmpty()
                || !temperate(event.getLevel(), event.getPos())) return;
        if (!event.getState().is(Blocks.SHORT_GRASS) && !event.getState().is(Blocks.TALL_GRASS)
                && !event.getState().is(Blocks.FERN)) return;
        // One break in 24 adds a seasonal item. The item spawns at the block's centre alongside
        // the normal drops.
        if (event.getLevel().random.nextInt(24) != 0) return;
        Item drop = switch (season(event.getLevel())) {
            case 0 -> Items.WHEAT_SEEDS;
            case 1 -> Items.SWEET_BERRIES;
            case 2 -> Items.BROWN_MUSHROOM;
            default -> Items.BEETROOT_SEEDS;
        };
        event.getDrops().add(new ItemEntity(event.getLevel(), event.getPos().getX() + .5, event.getPos().getY() + .5,
                event.getPos().getZ() + .5, new ItemStack(drop)));
    }

    // Bit n set means the flower may bloom in season n (0 = spring ... 3 = winter).
    public static int flowerMask(String id) {
        // The first matching pattern wins, and matching is by substring of the full id. In winter
        // the season bit is 0b1000, so a snowdrop (0b1001) blooms while any unmatched flower
        // (0b0111, spring to autumn) does not.
        if (id.matches(".*(snowdrop|hellebore|heather|crocus).*")) return 0b1001;
        if (id.matches(".*(tulip|daffodil|primrose|bluebell|lily_of_the_valley|lilac|allium).*")) return 0b0001;
        if (id.matches(".*(sunflower|dahlia|marigold|aster|chrysanthemum).*")) return 0b0110;
        return 0b0111;
    }

    public static List<Block> flowersFor(Level level, BlockPos pos) {
        int mask = 1 << season(level);
        boolean glass = greenhouse(level, pos);
        List<Block> result = new ArrayList<>();
        // Walks the whole block registry on each call. It keeps FlowerBlocks other than the wither
        // rose and torchflower ids that are in season, or any of them under greenhouse glass, and
        // that can survive at pos.
        for (Block block : BuiltInRegistries.BLOCK) {
            String id = BuiltInRegistries.BLOCK.getKey(block).toString();
            if (block instanceof FlowerBlock && !block.defaultBlockState().is(Blocks.WITHER_ROSE)
                    && !id.contains("torchflower") && (glass || (flowerMask(id) & mask) != 0)
                    && block.defaultBlockState().canSurvive(level, pos)) result.add(block);
        }
        return result;
    }

    private static void flowers(BonemealEvent event) {
        // Cancels bone meal on any flower that canGrow rejects. This check runs before the
        // server-side test.
        if (event.getState().is(BlockTags.FLOWERS) && !canGrow(event.getLevel(), event.getPos(), event.getState())) {
            event.setCanceled(true);
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level) || !event.getState().is(Blocks.GRASS_BLOCK)
                || !temperate(level, event.getPos())) return;
        // The candidate list is computed once, for the block above the clicked grass. Each target
        // is checked again with canSurvive before placement.
        List<Block> choices = flowersFor(level, event.getPos().above());
        for (int i = 0; i < 24; i++) {
            // Makes 24 tries at random spots in a 7×7 area one block above the clicked block. Each
            // spot must be empty with grass beneath it.
            BlockPos pos = event.getPos().offset(level.random.nextInt(7) - 3, 1, level.random.nextInt(7) - 3);
            if (!level.isEmptyBlock(pos) || !level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK)) continue;
            // About one try in three places a random in-season flower, and the rest place short
            // grass. If no flower qualifies, only short grass is placed.
            BlockState chosen = (!choices.isEmpty() && level.random.nextInt(3) == 0
                    ? choices.get(level.random.nextInt(choices.size())) : Blocks.SHORT_GRASS).defaultBlockState();
            if (chosen.canSurvive(level, pos)) level.setBlock(pos, chosen, Block.UPDATE_ALL);
        }
        // Marks the use as successful even if no attempt placed a block.
        event.setSuccessful(true);
    }
}
