/*
 * Exercises the seasonal ecology handlers by posting NeoForge events on the global EVENT_BUS and
 * checking what the handlers did to the event or to the world. Every test builds a new TestWorld
 * whose season index (0 spring to 3 winter) fixes the outcome, then places blocks around AT to set
 * up roofs, fires or flower beds. Random rules are sampled hundreds or thousands of times and
 * checked against a band around the expected count. The last test calls the statically imported
 * SeasonEcology helpers directly, pinning the values the event tests depend on.
 */
package lormerix.seasons;

import static lormerix.seasons.SeasonEcology.*;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.village.*;

import org.junit.jupiter.api.*;

class SeasonEcologyTest {
    /**
     * The same spot where TestWorld.join puts players, so blocks set relative to AT sit at the
     * player's feet and above.
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);

    /**
     * Gives handlers a mob whose only meaningful trait is its registered type id, so namespace
     * rules can be tested without a real mob class.
     */
    static Animal animal(TestWorld world, String type) {
        return new Animal(TestWorld.type(type), world.level) { };
    }

    /**
     * Posts the same spawn check 2000 times and counts FAIL results; with decided set, each event
     * already carries SUCCEED before posting, as if another listener had ruled on it.
     */
    static int failures(TestWorld world, String type, MobSpawnType spawn, boolean decided) {
        int failed = 0;
        Animal mob = animal(world, type);
        for (int i = 0; i < 2000; i++) {
            PositionCheck check = new PositionCheck(mob, spawn);
            if (decided) check.setResult(PositionCheck.Result.SUCCEED);
            failed += EVENT_BUS.post(check).getResult() == PositionCheck.Result.FAIL ? 1 : 0;
        }
        return failed;
    }

    @Test
    void naturalSpawnsOfListedNamespacesAreThinnedBySeason() {
        TestWorld world = new TestWorld(3);
        int thinned = failures(world, "minecraft:butterfly", MobSpawnType.NATURAL, false);
        // A survival chance of 0.15 means about 0.85 × 2000 = 1700 failures; the 1600 to 1800 band
        // absorbs the random spread.
        assertTrue(thinned > 1600 && thinned < 1800, "about 85% fail: " + thinned);
        // The sum must be zero: an unlisted namespace, a spawner spawn and an already decided
        // check are each left alone.
        assertEquals(0, failures(world, "othermod:butterfly", MobSpawnType.NATURAL, false)
                + failures(world, "minecraft:butterfly", MobSpawnType.SPAWNER, false) + failures(world, "minecraft:butterfly", MobSpawnType.NATURAL, true));
    }

    /**
     * Puts a stone roof three blocks above AT, a campfire two blocks east at foot level and the
     * given block in both cells between them, at foot and head height.
     */
    static boolean comforted(int season, BlockState fire, Block between) {
        TestWorld world = new TestWorld(season);
        world.set(AT.above(3), Blocks.STONE);
        // Uses setBlock directly because set() only places default states and the unlit campfire
        // needs a changed one.
        world.level.setBlock(AT.offset(2, 0, 0), fire, Block.UPDATE_ALL);
        world.set(AT.offset(1, 0, 0), between);
        world.set(AT.offset(1, 1, 0), between);
        ServerPlayer player = world.join();
        // Set just under 100 so the one server tick run next is enough for the periodic comfort
        // check.
        player.tickCount = 99;
        world.ticks(1);
        return player.getEffect(MobEffects.REGENERATION) != null;
    }

    @Test
    void litCampfireUnderARoofComfortsInWinterOnly() {
        BlockState lit = Blocks.CAMPFIRE.defaultBlockState();
        assertTrue(comforted(3, lit, Blocks.AIR));
        // Summer, a stone wall between player and fire, and an unlit fire must each deny the
        // effect.
        assertFalse(comforted(0, lit, Blocks.AIR) || comforted(3, lit, Blocks.STONE) || comforted(3, lit.setValue(CampfireBlock.LIT, false), Blocks.AIR));
    }

    @Test
    void seasonalMealsRegenerate() {
        Item soup = Registry.register(BuiltInRegistries.ITEM, "farmersdelight:vegetable_soup", new Item());
        for (int season : new int[]{3, 1}) {
            ServerPlayer player = new TestWorld(season).join();
            // Eating is signalled by the finish event with a use duration of 0 and an empty result
            // stack; the soup counts in winter (3) but not in summer (1).
            EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(soup), 0, ItemStack.EMPTY));
            assertEquals(season == 3, player.getEffect(MobEffects.REGENERATION) != null);
        }
        // Ids match with any namespace or none, as "mod:", "x:" and the bare "melon_juice" show;
        // fruit salad belongs to spring but not to summer.
        assertTrue(seasonalMeal("mod:fruit_salad", 0) && seasonalMeal("melon_juice", 1) && seasonalMeal("x:roasted_beet", 2));
        assertFalse(seasonalMeal("x:tea_leaves", 3) || seasonalMeal("x:fruit_salad", 1));
    }

    @Test
    void tradesAskForTheSeasonsProduceWhenTheOfferIsMade() {
        // Map.of is immutable but the lists inside are not, so handlers can add listings; farmer
        // level 2 must stay empty.
        Map<Integer, List<ItemListing>> farmer = Map.of(1, new ArrayList<>(), 2, new ArrayList<>()), fisher = Map.of(2, new ArrayList<>());
        List<ItemListing> wanderer = new ArrayList<>();
        EVENT_BUS.post(new VillagerTradesEvent(farmer, VillagerProfession.FARMER));
        EVENT_BUS.post(new VillagerTradesEvent(fisher, VillagerProfession.FISHERMAN));
        EVENT_BUS.post(new WandererTradesEvent(wanderer, null));
        assertTrue(farmer.get(2).isEmpty());
        ServerPlayer spring = new TestWorld(0).join(), autumn = new TestWorld(2).join(), winter = new TestWorld(3).join();
        // One registered listing yields different costs by the season of the world where the offer
        // is made: 12 carrots in spring, 4 pumpkins in autumn.
        ItemStack carrots = farmer.get(1).get(0).getOffer(spring, null).getCostA(), pumpkins = farmer.get(1).get(0).getOffer(autumn, null).getCostA();
        assertTrue(carrots.getItem() == Items.CARROT && carrots.getCount() == 12 && pumpkins.getCount() == 4);
        assertEquals(Items.SALMON, fisher.get(2).get(0).getOffer(winter, null).getCostA().getItem());
        assertEquals(Items.COD, fisher.get(2).get(0).getOffer(autumn, null).getCostA().getItem());
        // The wanderer gets two listings: the first sells glass and the second buys beetroot, both
        // checked in winter.
        assertEquals(Items.GLASS, wanderer.get(0).getOffer(winter, null).getResult().getItem());
        assertEquals(Items.BEETROOT, wanderer.get(1).getOffer(winter, null).getCostA().getItem());
    }

    /**
     * Posts 480 drop events for one block state into a shared list and returns how many drops were
     * added; in spring every drop must be wheat seeds.
     */
    static int forage(Block block, boolean creative, ItemStack tool) {
        TestWorld world = new TestWorld(0);
        ServerPlayer player = world.join();
        player.getAbilities().instabuild = creative;
        List<ItemEntity> drops = new ArrayList<>();
        for (int i = 0; i < 480; i++) EVENT_BUS.post(new BlockDropsEvent(world.level, AT, block.defaultBlockState(), drops, player, tool));
        assertTrue(drops.stream().allMatch(d -> d.getItem().getItem() == Items.WHEAT_SEEDS));
        return drops.size();
    }

    @Test
    void handForagingGrassSometimesGivesTheSeasonsDrop() {
        int found = forage(Blocks.FERN, false, ItemStack.EMPTY);
        // At one in 24, 480 breaks give about 20 seeds; 8 to 35 allows for chance.
        assertTrue(found > 8 && found < 35, "about one in 24: " + found);
        // Creative mode, a held item and a non-grass block must each add nothing.
        assertEquals(0, forage(Blocks.FERN, true, ItemStack.EMPTY) + forage(Blocks.FERN, false, new ItemStack(Items.EMERALD))
                + forage(Blocks.STONE, false, ItemStack.EMPTY));
    }

    /**
     * Posts bone meal with no player and an empty stack, returning the event for its result flags.
     */
    static BonemealEvent bonemeal(TestWorld world, BlockPos pos, Block block) {
        return EVENT_BUS.post(new BonemealEvent(null, world.level, pos, block.defaultBlockState(), ItemStack.EMPTY));
    }

    @Test
    void boneMealScattersSeasonalFlowersAndSparesOutOfSeasonOnes() {
        TestWorld world = new TestWorld(1);
        // A 7 × 7 grass floor at AT's height gives the handler room to scatter plants on the layer
        // above.
        for (BlockPos pos : BlockPos.betweenClosed(AT.offset(-3, 0, -3), AT.offset(3, 0, 3))) world.set(pos, Blocks.GRASS_BLOCK);
        assertTrue(bonemeal(world, AT, Blocks.GRASS_BLOCK).isSuccessful());
        List<Block> grown = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(AT.offset(-3, 1, -3), AT.offset(3, 1, 3))) grown.add(world.level.getBlockState(pos).getBlock());
        assertTrue(grown.contains(Blocks.SHORT_GRASS) && grown.contains(Blocks.DANDELION));
        assertFalse(grown.contains(Blocks.RED_TULIP) || grown.contains(Blocks.WITHER_ROSE) || grown.contains(Blocks.TORCHFLOWER));
        // An out-of-season tulip refuses bone meal until glass eight blocks above it counts as a
        // roof.
        assertTrue(bonemeal(world, AT.above(), Blocks.RED_TULIP).isCanceled());
        world.set(AT.above(9), Blocks.GLASS);
        assertFalse(bonemeal(world, AT.above(), Blocks.RED_TULIP).isCanceled());
    }

    @Test
    void springBornFarmAnimalsGrowUpATenthSoonerOnce() {
        for (int season : new int[]{0, 1}) {
            TestWorld world = new TestWorld(season);
            Animal baby = animal(world, "minecraft:cow");
            // -24000 is a full day of growing up left; a spring birth cuts a tenth, 2400 ticks,
            // giving -21600.
            baby.setAge(-24000);
            EVENT_BUS.post(new BabyEntitySpawnEvent(animal(world, "minecraft:cow"), null, baby));
            world.level.addFreshEntity(baby);
            // Adding the same baby twice checks that the bonus is applied only once.
            world.level.addFreshEntity(baby);
            assertEquals(season == 0 ? -21600 : -24000, baby.getAge());
        }
    }

    @Test
    void rulesTheJobsRestOn() {
        // Leafcutter ants keep 15% of winter spawns, "a:giant" all of them and a bare "robin" 65%.
        assertEquals(List.of(0.15, 1.0, 0.65), List.of(spawnChance("a:leafcutter_ant", 3), spawnChance("a:giant", 3), spawnChance("robin", 3)));
        assertEquals(List.of(0b1001, 0b0110, 0b0111), List.of(flowerMask("a:snowdrop"), flowerMask("a:sunflower"), flowerMask("a:poppy")));
        for (float t : new float[]{0.15F, 1.0F})
            assertFalse(temperate(new ServerLevel(new MinecraftServer(), Level.OVERWORLD, Holder.direct(new Biome(t))), AT));
        TestWorld world = new TestWorld(1);
        // The nether is not temperate even at 0.8, so the dimension counts as well as the
        // temperature.
        assertFalse(temperate(new ServerLevel(world.server, Level.NETHER, Holder.direct(new Biome(0.8F))), AT));
        // Short grass five blocks up and water six up do not count as a roof, so a red tulip
        // cannot grow in summer while a dandelion can.
        world.set(AT.above(5), Blocks.SHORT_GRASS);
        world.set(AT.above(6), Blocks.WATER);
        assertFalse(roof(world.level, AT) || canGrow(world.level, AT, Blocks.RED_TULIP.defaultBlockState()));
        assertTrue(canGrow(world.level, AT, Blocks.DANDELION.defaultBlockState()));
        // Glass sixteen blocks above AT does count, and then the tulip may grow too.
        world.set(AT.above(16), Blocks.GLASS);
        assertTrue(roof(world.level, AT) && canGrow(world.level, AT, Blocks.RED_TULIP.defaultBlockState()));
    }
}
