/*
 * Checks the player-facing features: the seasonal command, the calendar item frame, dawn banners,
 * the action-bar caption, day and night speeds written through ConfigHacks, and the plant audit
 * file. Output is read with TestWorld.received, which drains the player's sent packets, so tests
 * call it once early to throw away what joining sent.
 */
package lormerix.seasons;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import com.Gabou.sereneseasonsplus.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.event.server.*;

import org.junit.jupiter.api.*;

class SeasonExperienceTest {
    /**
     * Registering this id makes an ordinary item count as the calendar to the handlers.
     */
    static final Item CALENDAR = Registry.register(BuiltInRegistries.ITEM, "sereneseasons:calendar", new Item());
    /**
     * The stone sits south of a player at the origin, who faces it at yaw 0; a frame on its north
     * face lands at (0, 65, 2).
     */
    static final BlockPos WALL = new BlockPos(0, 65, 3);

    static List<Entity> all(TestWorld world) {
        return world.level.getEntitiesOfClass(Entity.class, new AABB(-9, 0, -9, 9, 99, 9), e -> !(e instanceof ServerPlayer));
    }

    @Test
    void seasonalSendsTheDateAndGuideToAPlayerAndFailsForTheConsole() throws Exception {
        TestWorld world = new TestWorld(1);
        CommandDispatcher<CommandSourceStack> dispatcher = world.server.getCommands().getDispatcher();
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        ServerPlayer player = world.join();
        TestWorld.received(player);
        // Season 1 starts at 576000 ticks; three more days and 100 ticks give 648100, day index
        // 27, so "Day 28" overall and day 4 of summer's 24.
        world.level.setDayTime(world.level.getDayTime() + 24000 * 3 + 100);
        assertEquals(1, dispatcher.execute("seasonal", player.createCommandSourceStack()));
        List<String> got = TestWorld.received(player);
        assertEquals(8, got.size());
        assertEquals("Day 28 · Summer · Day 4/24", got.get(0));
        // A console source has no player entity, so the command throws instead of returning.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("seasonal", new CommandSourceStack(world.server, null)));
    }

    @Test
    void calendarMountsOnWallsBreaksToItsItemAndShowsTheGuideOnShiftClick() {
        TestWorld world = new TestWorld(0);
        world.set(WALL, Blocks.STONE);
        ServerPlayer player = world.join();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.EMERALD, 2));
        // Only a calendar on a wall side is handled: an emerald, or the calendar on the top face,
        // pass through uncancelled.
        assertFalse(EVENT_BUS.post(new RightClickBlock(player, InteractionHand.MAIN_HAND, WALL, Direction.NORTH)).isCanceled());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CALENDAR, 2));
        assertFalse(EVENT_BUS.post(new RightClickBlock(player, InteractionHand.MAIN_HAND, WALL, Direction.UP)).isCanceled());
        RightClickBlock placed = EVENT_BUS.post(new RightClickBlock(player, InteractionHand.MAIN_HAND, WALL, Direction.NORTH));
        // Placing takes one item from the stack of two and hangs an invisible frame holding a
        // single calendar.
        assertTrue(placed.isCanceled() && placed.getCancellationResult() == InteractionResult.CONSUME);
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        ItemFrame frame = (ItemFrame) all(world).get(0);
        assertEquals(new BlockPos(0, 65, 2), frame.blockPosition());
        assertTrue(frame.isInvisible() && frame.getItem().getCount() == 1);

        TestWorld.received(player);
        assertTrue(EVENT_BUS.post(new EntityInteract(player, InteractionHand.MAIN_HAND, frame)).isCanceled());
        // A plain right-click is swallowed without output; only a shift-click sends the eight-line
        // guide.
        assertEquals(List.of(), TestWorld.received(player));
        player.setShiftKeyDown(true);
        EVENT_BUS.post(new EntityInteract(player, InteractionHand.MAIN_HAND, frame));
        assertEquals(8, TestWorld.received(player).size());
        // Hitting the frame removes it and leaves one entity, the dropped calendar item.
        assertTrue(EVENT_BUS.post(new AttackEntityEvent(player, frame)).isCanceled());
        assertEquals(CALENDAR, ((ItemEntity) all(world).get(0)).getItem().getItem());
        assertEquals(1, all(world).size());
    }

    @Test
    void dawnBannerComesOncePerNewDayAndNotAfterTimeIsSetBack() {
        TestWorld world = new TestWorld(0);
        ServerPlayer player = world.join();
        assertEquals(List.of("subtitle: Spring · Day 1 of 24", "title: Day 1"), TestWorld.received(player));
        world.level.setDayTime(24000 * 25);
        world.ticks(20);
        assertEquals(List.of("subtitle: Summer · Day 2 of 24", "title: Day 26"), TestWorld.received(player));
        world.level.setDayTime(24000 * 3);
        world.ticks(10);
        world.level.setDayTime(24000 * 4);
        world.ticks(10);
        // Going back to day index 3 sent nothing, but the next forward step did, so a banner
        // follows any rise from the day last seen.
        assertEquals(List.of("subtitle: Spring · Day 5 of 24", "title: Day 5"), TestWorld.received(player));
    }

    @Test
    void captionShowsOnlyForAMountedCalendarInSightWithinFiveBlocks() {
        TestWorld world = new TestWorld(0);
        world.set(WALL, Blocks.STONE);
        world.level.addFreshEntity(SeasonExperience.createCalendar(world.level, WALL, Direction.NORTH, new ItemStack(CALENDAR)));
        ServerPlayer player = world.join();
        TestWorld.received(player);
        world.ticks(10);
        assertEquals(List.of("bar: Day 1 · Spring · Day 1/24"), TestWorld.received(player));
        player.moveTo(0.5, 64, 0.5, 180, 0);
        world.ticks(10);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        // Turning away, and then glass between eye and frame, each suppress the caption, so
        // nothing arrives in either phase.
        world.set(new BlockPos(0, 65, 1), Blocks.GLASS);
        world.ticks(10);
        assertEquals(List.of(), TestWorld.received(player));
    }

    @Test
    void dayLengthFollowsTheCycleDayOncePerDayAndPerServer() {
        for (int server = 0; server < 2; server++) {
            TestWorld world = new TestWorld(0);
            world.level.setDayTime(36 * 24000);
            world.ticks(10);
            assertEquals(10 / 30.0, ConfigHacks.getTimeSpeeds().daySpeed(), 1e-9);
            assertEquals(10 / 15.0, ConfigHacks.getTimeSpeeds().nightSpeed(), 1e-9);
            // Overwriting the speeds and ticking on the same day leaves them as set, while the
            // second loop pass shows a new server gets them applied afresh.
            ConfigHacks.setTimeSpeeds(1, 1);
            world.ticks(10);
            assertEquals(1, ConfigHacks.getTimeSpeeds().daySpeed());
        }
    }

    @Test
    void plantAuditIsWrittenAtServerStartOnlyWhenAskedFor() throws Exception {
        Path audit = Path.of("season-plant-audit.json");
        Files.deleteIfExists(audit);
        ServerStartedEvent started = new ServerStartedEvent(new TestWorld(0).server);
        EVENT_BUS.post(started);
        assertFalse(Files.exists(audit));
        // The audit is written at server start only while this property is "true"; it is cleared
        // straight after so later starts write nothing.
        System.setProperty("lormerix.seasons.audit", "true");
        EVENT_BUS.post(started);
        System.clearProperty("lormerix.seasons.audit");
        String json = Files.readString(audit);
        Files.delete(audit);
        // The JSON lists random-ticking plants such as grass blocks and saplings but leaves plain
        // stone out.
        assertTrue(json.contains("\"id\": \"minecraft:grass_block\"") && json.contains("\"randomTick\": true"));
        assertTrue(json.contains("minecraft:cherry_sapling") && !json.contains("minecraft:stone\""));
    }
}
