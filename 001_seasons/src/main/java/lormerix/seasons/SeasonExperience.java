/*
 * Adds a server-side calendar to the overworld's seasons. It works out the world day, the season
 * name and the day within the season from the season API, shows a title banner on each new world
 * day, and shows a caption while a player looks at a wall-mounted calendar. Every tenth server
 * tick it recomputes the daylight length for the current day of the season cycle and hands day and
 * night rates to ConfigHacks, once per cycle day. Right-clicking a wall with the calendar item
 * places it as an invisible tagged item frame; the other handlers then stop that frame from being
 * turned or emptied, and punching it removes it whole.
 */
package lormerix.seasons;

import com.Gabou.sereneseasonsplus.util.ConfigHacks;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import sereneseasons.api.season.ISeasonState;
import sereneseasons.api.season.SeasonHelper;

@Mod("lormerix_seasons")
public class SeasonExperience {
    /**
     * Persistent-data flag set on frames made by createCalendar; attack and interact treat only
     * frames carrying it as calendars.
     */
    public static final String MOUNTED = "LormerixWallCalendar";
    private static final ResourceLocation CALENDAR = ResourceLocation.parse("sereneseasons:calendar");
    /**
     * Player persistent-data key holding the last world day whose banner the player was shown.
     */
    private static final String LAST_DAY = "LormerixSeasonBannerDay";
    /**
     * Cycle day whose time speeds were last applied. Long.MIN_VALUE matches no real day, so the
     * first checked tick always applies speeds.
     */
    private long appliedSeasonDay = Long.MIN_VALUE;
    /**
     * Compared by reference in tick, so a new server instance in the same process resets
     * appliedSeasonDay.
     */
    private MinecraftServer lastServer;

    public SeasonExperience() {
        SeasonEcology.register();
        SeasonGuide.register();
        NeoForge.EVENT_BUS.addListener(this::tick);
        // The place, attack and interact handlers run at LOWEST priority, after listeners at
        // higher priorities have seen the event.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::place);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::attack);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::interact);
        NeoForge.EVENT_BUS.addListener(this::login);
        NeoForge.EVENT_BUS.addListener(this::started);
    }

    /**
     * True for non-empty stacks whose item registry id is the calendar id; the empty check comes
     * first.
     */
    public static boolean isCalendar(ItemStack s) {
        return !s.isEmpty() && BuiltInRegistries.ITEM.getKey(s.getItem()).equals(CALENDAR);
    }

    /**
     * One-based. Day times 0 to 23999 give day 1, and 24000 gives day 2. floorDiv keeps negative
     * times on earlier days instead of rounding toward zero.
     */
    public static long worldDay(ServerLevel l) {
        return Math.floorDiv(l.getDayTime(), 24000L) + 1;
    }

    /**
     * Enum name in title case, so AUTUMN becomes Autumn; Locale.ROOT keeps the lowering
     * independent of the server's locale.
     */
    public static String seasonLabel(ServerLevel l) {
        String n = SeasonHelper.getSeasonState(l).getSeason().name().toLowerCase(Locale.ROOT);
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    /**
     * One-based day within the current season. With a 192000-tick season and 200000 cycle ticks,
     * floorMod gives 8000, which is day 1 of the next season.
     */
    public static int seasonDay(ServerLevel l) {
        ISeasonState s = SeasonHelper.getSeasonState(l);
        return Math.floorMod(s.getSeasonCycleTicks(), s.getSeasonDuration()) / 24000 + 1;
    }

    /**
     * Clamped to at least 1, so a season shorter than a full day still reads as 1 day.
     */
    public static int seasonDays(ServerLevel l) {
        return Math.max(1, SeasonHelper.getSeasonState(l).getSeasonDuration() / 24000);
    }

    /**
     * Reads like "Day 5 · Summer · Day 2/8".
     */
    public static Component calendarText(ServerLevel l) {
        return Component.literal("Day " + worldDay(l) + " · " + seasonLabel(l) + " · Day " + seasonDay(l) + "/" + seasonDays(l));
    }

    /** Daylight length in minutes for the given day of the year, swinging between 15 and 30 over the cycle. */
    public static double daylightMinutes(long day, int days) {
        // The sine is shifted back by an eighth of the cycle. With days = 8, the peak of 30 falls
        // on day 3, the low of 15 on day 7, and day 0 gives 22.5 - 7.5·0.707 ≈ 17.2. floorMod
        // wraps days outside 0..days-1.
        return 22.5 + 7.5 * Math.sin((Math.floorMod(day, (long) days) - days / 8.0) / days * 2.0 * Math.PI);
    }

    /**
     * Always reads the overworld, whatever dimension the player is in. Timings are 10 ticks
     * fade-in, 60 stay and 20 fade-out. The subtitle goes before the title because the client
     * shows a stored subtitle when the title arrives. Recording the day here stops
     * updatePlayerDisplay from repeating the banner.
     */
    public static void showDawn(ServerPlayer p) {
        ServerLevel l = p.server.overworld();
        p.connection.send(new ClientboundSetTitlesAnimationPacket(10, 60, 20));
        p.connection.send(new ClientboundSetSubtitleTextPacket(Component.literal(seasonLabel(l) + " · Day " + seasonDay(l) + " of " + seasonDays(l))));
        p.connection.send(new ClientboundSetTitleTextPacket(Component.literal("Day " + worldDay(l))));
        p.getPersistentData().putLong(LAST_DAY, worldDay(l));
    }

    private void login(PlayerEvent.PlayerLoggedInEvent e) {
        // Players logging in to other dimensions get no banner here; updatePlayerDisplay shows it
        // once they are in the overworld.
        if (e.getEntity() instanceof ServerPlayer p && p.level().dimension() == Level.OVERWORLD)
            showDawn(p);
    }

    private void tick(ServerTickEvent.Post e) {
        MinecraftServer s = e.getServer();
        ServerLevel l = s.overworld();
        if (l == null)
            return;
        // Checked before the ten-tick gate, so a changed server resets the applied day at once.
        if (this.lastServer != s) {
            this.lastServer = s;
            this.appliedSeasonDay = Long.MIN_VALUE;
        }
        if (s.getTickCount() % 10 != 0)
            return;
        ISeasonState seasons = SeasonHelper.getSeasonState(l);
        // Zero-based day within the whole season cycle, as daylightMinutes expects.
        long day = seasons.getSeasonCycleTicks() / 24000L;
        if (day != this.appliedSeasonDay) {
            // Cycle length in days, at least 1 so daylightMinutes never divides by zero.
            int days = Math.max(1, seasons.getCycleDuration() / 24000);
            double daylight = daylightMinutes(day, days);
            // Day and night share a 45-minute cycle. At the 30-minute daylight peak, night gets
            // 15, giving rates 10/30 and 10/15 before ConfigHacks normalizes them.
            ConfigHacks.TimeSpeeds speeds = ConfigHacks.normalizeToCycleMinutes(10.0 / daylight, 10.0 / (45.0 - daylight), 45.0);
            ConfigHacks.setTimeSpeeds(speeds.daySpeed(), speeds.nightSpeed());
            this.appliedSeasonDay = day;
        }
        // Banner and caption checks run for overworld players on every tenth tick, even when
        // speeds were not reapplied.
        for (ServerPlayer p : s.getPlayerList().getPlayers())
            if (p.level().dimension() == Level.OVERWORLD)
                updatePlayerDisplay(p);
    }

    /** Shows sequential daily dawn banners and the live caption. Returns whether a new day changed. */
    public static boolean updatePlayerDisplay(ServerPlayer p) {
        ServerLevel l = p.server.overworld();
        // A player with no stored day gets the banner at once, and true is returned before the
        // caption check, so the caption waits for the next call.
        if (!p.getPersistentData().contains(LAST_DAY)) {
            showDawn(p);
            return true;
        }
        long last = p.getPersistentData().getLong(LAST_DAY);
        // When time moves backwards, only the stored day is lowered, with no banner, so the next
        // forward day triggers one again.
        boolean changed = worldDay(l) > last;
        if (changed)
            showDawn(p);
        else if (worldDay(l) < last)
            p.getPersistentData().putLong(LAST_DAY, worldDay(l)); // handles /time set backwards
        // Overlay message in the action bar; it is resent on each call, so it stays while the
        // player keeps looking.
        if (lookedAtCalendar(p) != null)
            p.displayClientMessage(calendarText(l), true);
        return changed;
    }

    /**
     * Casts a 5-block ray from the eye and returns the nearest calendar frame whose slightly
     * enlarged box the ray hits no farther than the first solid block, or null. Any frame holding
     * a calendar qualifies, not only tagged ones.
     */
    public static ItemFrame lookedAtCalendar(ServerPlayer p) {
        Vec3 eye = p.getEyePosition(), end = eye.add(p.getViewVector(1).scale(5));
        // Squared distance to the first collider hit, or to the ray end if nothing is hit.
        double block = p.level().clip(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p)).getLocation().distanceToSqr(eye), best = Double.MAX_VALUE;
        ItemFrame target = null;
        // The ray's box is widened by 0.3, so frames just off the line are still collected for the
        // exact clip below.
        for (ItemFrame f : p.level().getEntitiesOfClass(ItemFrame.class, new AABB(eye, end).inflate(.3), f -> isCalendar(f.getItem()))) {
            Optional<Vec3> hit = f.getBoundingBox().inflate(.025).clip(eye, end);
            if (hit.isEmpty())
                continue;
            double d = hit.get().distanceToSqr(eye);
            // The 0.02 margin on squared distances lets a frame lying flush on the hit wall count,
            // even though its box and the wall face coincide.
            if (d <= block + .02 && d < best) {
                target = f;
                best = d;
            }
        }
        return target;
    }

    /**
     * Returns a tagged, invisible frame in the space next to the clicked wall face, facing out, or
     * null for floor or ceiling faces, non-calendar stacks or an unsupported spot. The frame is
     * not added to the level.
     */
    public static ItemFrame createCalendar(ServerLevel level, BlockPos clicked, Direction face, ItemStack stack) {
        if (!face.getAxis().isHorizontal() || !isCalendar(stack))
            return null;
        ItemFrame c = new ItemFrame(level, clicked.relative(face), face);
        // Copy of one item, so the caller's stack is left unchanged here and is shrunk separately
        // by place.
        c.setItem(stack.copyWithCount(1), false);
        c.setInvisible(true);
        c.getPersistentData().putBoolean(MOUNTED, true);
        if (!c.survives())
            return null;
        return c;
    }

    private void place(PlayerInteractEvent.RightClickBlock e) {
        if (!isCalendar(e.getItemStack()) || e.getFace() == null || !e.getFace().getAxis().isHorizontal())
            return;
        Player p = e.getEntity();
        BlockPos pos = e.getPos();
        Direction face = e.getFace();
        // Permission is checked for both the target space and the clicked block.
        if (!p.mayUseItemAt(pos.relative(face), face, e.getItemStack()) || !e.getLevel().mayInteract(p, pos))
            return;
        // The client only marks the use handled so it does not run the item's normal use; the
        // server does the placing.
        if (e.getLevel().isClientSide()) {
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.SUCCESS);
            return;
        }
        ServerLevel level = (ServerLevel) e.getLevel();
        ItemFrame cal = createCalendar(level, pos, face, e.getItemStack());
        // A failed placement leaves the event uncancelled, so normal use goes on.
        if (cal == null)
            return;
        if (level.addFreshEntity(cal)) {
            cal.playPlacementSound();
            if (!p.getAbilities().instabuild)
                e.getItemStack().shrink(1);
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.CONSUME);
        }
    }

    /**
     * Punching a tagged frame removes it whole. The calendar drops unless the player is in
     * creative, the frame is discarded without dropping itself, and the event is cancelled on both
     * sides.
     */
    private void attack(AttackEntityEvent e) {
        if (!(e.getTarget() instanceof ItemFrame f) || !f.getPersistentData().getBoolean(MOUNTED))
            return;
        if (!e.getEntity().level().mayInteract(e.getEntity(), f.blockPosition()))
            return;
        if (!f.level().isClientSide()) {
            if (!e.getEntity().getAbilities().instabuild)
                f.spawnAtLocation(f.getItem().copy());
            f.discard();
        }
        e.setCanceled(true);
    }

    private void interact(PlayerInteractEvent.EntityInteract e) {
        // All interaction with tagged frames is cancelled, so the calendar cannot be rotated or
        // taken out. Sneaking players on the server get the guide instead.
        if (e.getTarget() instanceof ItemFrame f && f.getPersistentData().getBoolean(MOUNTED)) {
            if (e.getEntity() instanceof ServerPlayer p && p.isShiftKeyDown())
                SeasonGuide.show(p);
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /**
     * Runs only when the JVM system property lormerix.seasons.audit is "true", as read by
     * Boolean.getBoolean.
     */
    private void started(ServerStartedEvent e) {
        if (!Boolean.getBoolean("lormerix.seasons.audit"))
            return;
        JsonArray out = new JsonArray();
        for (Block block : BuiltInRegistries.BLOCK) {
            BlockState state = block.defaultBlockState();
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // Keeps blocks that are bonemealable, random-ticking in their default state, or have
            // "sapling" in their id path; other states are not checked.
            if (!(block instanceof BonemealableBlock) && !state.isRandomlyTicking() && !id.getPath().contains("sapling"))
                continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", id.toString());
            row.addProperty("class", block.getClass().getName());
            row.addProperty("item", BuiltInRegistries.ITEM.getKey(block.asItem()).toString());
            row.addProperty("randomTick", state.isRandomlyTicking());
            JsonArray tags = new JsonArray();
            state.getTags().forEach(t -> tags.add(t.location().toString()));
            row.add("tags", tags);
            JsonArray props = new JsonArray();
            // Each property is written as its name followed by the string of its possible values.
            state.getProperties().forEach(p -> props.add(p.getName() + ":" + p.getPossibleValues()));
            row.add("properties", props);
            out.add(row);
        }
        try {
            // Written to season-plant-audit.json in the working directory; any failure is rethrown
            // unchecked.
            Files.writeString(Path.of("season-plant-audit.json"), new GsonBuilder().setPrettyPrinting().create().toJson(out));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
