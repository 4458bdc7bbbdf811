/*
 * Checks the season rules added to other mods' classes by calling those classes' own growth, tick
 * and trade methods in a TestWorld and reading back blocks, flags and offers. The blocks are
 * registered once as static fields so every test shares the same ids, with FRUIT as the product
 * all fruit leaves drop. Each helper builds a fresh world per call, so season and roof setup never
 * carry over between assertions.
 */
package lormerix.seasons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import cy.jdkdigital.productivetrees.common.block.*;
import net.darkhax.botanypots.common.impl.block.entity.*;
import net.emilsg.clutterbestiary.entity.custom.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.block.state.*;
import net.potionstudios.biomeswevegone.world.level.block.plants.tree.leaves.*;
import net.satisfy.beachparty.core.block.*;
import net.satisfy.bloomingnature.core.entity.*;
import net.satisfy.foundation.block.*;
import net.satisfy.wildernature.core.entity.animal.passive.*;

import org.junit.jupiter.api.*;

/** The mixins as the host weaves them into their targets. Apples fruit in summer and autumn, coconuts in summer. */
class SeasonMixinsTest {
    /**
     * Glass at AT.above(16), y 86, is the roof that lets out-of-season fruit grow in these tests.
     */
    static final BlockPos AT = new BlockPos(0, 70, 0);
    static final Block FRUIT = block("test:fruit", new Block(Properties.of()));
    static final Block RIPE = block("biomeswevegone:ripe_orchard_leaves", new BWGFruitLeavesBlock(Properties.of(), FRUIT));
    /**
     * Flowering leaves turn into RIPE, and ripe leaves drop FRUIT below them.
     */
    static final Block FLOWERING = block("biomeswevegone:flowering_orchard_leaves", new BWGChangingLeavesBlock(Properties.of(), RIPE));
    /**
     * The same block class as FLOWERING under another id, showing the season rule goes by id.
     */
    static final Block UNMAPPED = block("biomeswevegone:flowering_oak_leaves", new BWGChangingLeavesBlock(Properties.of(), RIPE));
    static final Block VINERY = block("vinery:apple_leaves", new FruitLeavesBlock(Properties.of(), FRUIT));
    static final Block PALM = block("beachparty:palm_leaves", new PalmLeavesBlock(Properties.of(), FRUIT));
    static final Block PRODUCTIVE = block("productivetrees:apple_fruit", new ProductiveFruitBlock(Properties.of(), null));

    static Block block(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, id, block); }

    /** The leaf's job at AT in a world of the season; returns the blocks at AT and below it. */
    static List<Block> leaves(int season, boolean glass, Block leaf) {
        TestWorld world = new TestWorld(season);
        if (glass) world.set(AT.above(16), Blocks.GLASS);
        world.set(AT, leaf);
        // Each branch runs the block's own growth step, so the woven rule decides whether anything
        // changes.
        if (leaf instanceof BWGChangingLeavesBlock b) b.placeNext(leaf.defaultBlockState(), world.level, AT);
        if (leaf instanceof BWGFruitLeavesBlock b) b.placeFruit(world.level, AT.below());
        // grow must fail in spring and succeed in summer, the only seasons used with VINERY.
        if (leaf instanceof FruitLeavesBlock b) assertEquals(season > 0, b.grow(world.level, AT, leaf.defaultBlockState()));
        if (leaf instanceof PalmLeavesBlock b) b.performBonemeal(world.level, world.level.random, AT, leaf.defaultBlockState());
        return List.of(world.level.getBlockState(AT).getBlock(), world.level.getBlockState(AT.below()).getBlock());
    }

    @Test
    void fruitLeavesOnlyFruitInSeasonOrUnderGlass() {
        // Flowering orchard leaves wait in spring and ripen in summer, the unmapped id ripens even
        // in spring, ripe leaves drop nothing in spring but fruit in autumn, and palms fruit in
        // spring only under glass.
        assertEquals(List.of(FLOWERING, Blocks.AIR), leaves(0, false, FLOWERING));
        assertEquals(List.of(RIPE, Blocks.AIR), leaves(1, false, FLOWERING));
        assertEquals(List.of(RIPE, Blocks.AIR), leaves(0, false, UNMAPPED));
        assertEquals(List.of(RIPE, Blocks.AIR), leaves(0, false, RIPE));
        assertEquals(List.of(RIPE, FRUIT), leaves(2, false, RIPE));
        assertEquals(List.of(VINERY, Blocks.AIR), leaves(0, false, VINERY));
        assertEquals(List.of(VINERY, FRUIT), leaves(1, false, VINERY));
        assertEquals(List.of(PALM, Blocks.AIR), leaves(0, false, PALM));
        assertEquals(List.of(PALM, FRUIT), leaves(0, true, PALM));
    }

    static BotanyPotBlockEntity pot(int season, boolean glass, ItemStack seed) {
        TestWorld world = new TestWorld(season);
        if (glass) world.set(AT.above(3), Blocks.GLASS);
        BotanyPotBlockEntity pot = new BotanyPotBlockEntity(world.level, AT, new ItemStack(Items.EMERALD), seed);
        BotanyPotBlockEntity.tickPot(world.level, AT, null, pot);
        return pot;
    }

    @Test
    void botanyPotsPauseWhileTheSeedIsOutOfSeason() {
        ItemStack wheat = new ItemStack(Items.WHEAT_SEEDS);
        // A winter wheat pot and an empty pot both refuse bone meal.
        assertFalse(pot(3, false, wheat).canBonemeal() || pot(0, false, ItemStack.EMPTY).canBonemeal());
        assertTrue(pot(0, false, wheat).canBonemeal());
        // After one tick the growth time stays 0 in winter but reaches 1 under glass three blocks
        // up or in spring.
        assertEquals(List.of(0, 1, 1), List.of(pot(3, false, wheat).getGrowthTime(), pot(3, true, wheat).getGrowthTime(), pot(0, false, wheat).getGrowthTime()));
    }

    @Test
    void productiveFruitLeavesDecayInsteadOfGrowingOutOfSeason() {
        for (int season : new int[]{0, 1}) {
            TestWorld world = new TestWorld(season);
            world.set(AT, PRODUCTIVE);
            world.level.getBlockState(AT).randomTick(world.level, AT, world.level.random);
            BlockState after = world.level.getBlockState(AT);
            // Out of season (spring) the fruit block decays to air; in summer it ripens.
            assertTrue(season == 0 ? after.is(Blocks.AIR) : after.getValue(ProductiveFruitBlock.RIPE));
        }
    }

    @Test
    void wildHedgehogsHibernateUnderARoofInWinterAndWakeAfter() {
        for (boolean named : new boolean[]{false, true}) {
            TestWorld world = new TestWorld(3);
            // Stone below and a stone roof four blocks above give the hedgehog a sheltered spot in
            // winter.
            world.set(AT.below(), Blocks.STONE);
            world.set(AT.above(4), Blocks.STONE);
            HedgehogEntity hedgehog = new HedgehogEntity(TestWorld.type("wildernature:hedgehog"), world.level);
            hedgehog.moveTo(0.5, AT.getY(), 0.5, 0, 0);
            if (named) hedgehog.setCustomName(Component.literal("Spike"));
            world.level.addFreshEntity(hedgehog);
            world.ticks(1);
            // An unnamed hedgehog sleeps with the HIBERNATING flag after one tick; a named one is
            // left awake.
            assertEquals(!named, hedgehog.isSleeping() && hedgehog.getPersistentData().getBoolean(SeasonEcology.HIBERNATING));
            world.level.setDayTime(0);
            world.ticks(1);
            assertFalse(hedgehog.isSleeping() || hedgehog.getPersistentData().contains(SeasonEcology.HIBERNATING));
            // Waking in spring sets LormerixWakeUntil 1200 ticks past the current game time; the
            // named one never gets the key, and getLong reads an absent key as 0.
            assertEquals(named ? 0 : world.level.getGameTime() + 1200, hedgehog.getPersistentData().getLong("LormerixWakeUntil"));
        }
    }

    @Test
    void temperateStoatsChangeCoatsEvery200TicksAndGetTheirOwnBackWhenProtected() {
        TestWorld world = new TestWorld(3);
        StoatEntity stoat = new StoatEntity(TestWorld.type("clutterbestiary:stoat"), world.level);
        // Each tickCount set just under a multiple of 200 lines the next tick() up with a coat
        // check; the tick right after time returns to spring is off that boundary, so the coat
        // stays winter.
        stoat.tickCount = 199;
        stoat.tick();
        assertEquals("winter", stoat.getTypeVariant());
        world.level.setDayTime(0);
        stoat.tick();
        assertEquals("winter", stoat.getTypeVariant());
        stoat.tickCount = 399;
        stoat.tick();
        assertEquals("summer", stoat.getTypeVariant());
        world.level.setDayTime(3 * 576000);
        stoat.tickCount = 599;
        stoat.tick();
        // Back in winter, naming the stoat before the next check makes that check give back its
        // summer coat and drop ORIGINAL_COAT.
        stoat.setCustomName(Component.literal("Ermine"));
        stoat.tickCount = 799;
        stoat.tick();
        assertEquals("summer", stoat.getTypeVariant());
        assertFalse(stoat.getPersistentData().contains(SeasonEcology.ORIGINAL_COAT));
    }

    @Test
    void wanderingGardenerOffersEndWithSuppliesThenTheHarvestOrder() {
        // In autumn the last two offers are a brown mushroom sale and an order asking for
        // pumpkins.
        List<MerchantOffer> offers = new WanderingGardenerEntity(TestWorld.type("bloomingnature:gardener"), new TestWorld(2).level).getOffers();
        assertEquals(4, offers.size());
        assertEquals(Items.BROWN_MUSHROOM, offers.get(2).getResult().getItem());
        assertEquals(Items.PUMPKIN, offers.get(3).getCostA().getItem());
    }
}
