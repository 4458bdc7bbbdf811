/*
 * Checks at server start that the hooks this mod adds to the sols classes are present and that the
 * quest reward claim method returns boolean. If a check fails it throws, which stops startup.
 * After that it turns off a point-notification game rule when cobblebadges is loaded.
 * requiredHooks builds the class-to-hook table, including optional entries only for loaded mods.
 * verify walks that table by reflection. starting, subscribed to ServerStartingEvent, calls verify
 * before the game rule step.
 */
package net.cylania.wanderlustcompat;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/** Blocks server startup when the Sols integration hooks or quest claim API are missing. */
@EventBusSubscriber(modid = "lormerix_compatibility")
public final class SolsIntegrationGuard {
    /**
     * LinkedHashMap keeps insertion order, so the four entries that are always required are
     * checked before the optional ones. Each value is a method name fragment, not necessarily a
     * full method name.
     */
    public static Map<String, String> requiredHooks() {
        Map<String, String> hooks = new LinkedHashMap<>();
        hooks.put("net.lormerix.sols.Ledger", "lormerix$receipts");
        hooks.put("net.lormerix.sols.Ledger$Listing", "lormerix$eggLabel");
        hooks.put("net.lormerix.sols.Screens", "lormerix$eggDetails");
        hooks.put("net.lormerix.sols.Network", "lormerix$eggLabels");
        if (ModList.get().isLoaded("cobbledollars") && ModList.get().isLoaded("cobblemon"))
            hooks.put("fr.harmex.cobbledollars.common.event.CobbleDollarsEventsKt",
                    "lormerix$trainerSols");
        if (ModList.get().isLoaded("trade_cycling"))
            hooks.put("de.maxhenkel.tradecycling.TradeCyclingMod",
                    "lormerix$cycleWalletTrades");
        if (ModList.get().isLoaded("mctradepost"))
            hooks.put("com.deathfrog.mctradepost.core.colony.buildings.modules.BuildingEconModule",
                    "lormerix$withdraw");
        return hooks;
    }

    /**
     * Passes when any method declared directly on the class has a name containing the hook text,
     * so a name such as lormerix$receipts$x also passes. Inherited methods are not inspected.
     */
    public static void verifyHook(Class<?> type, String hook) {
        if (Arrays.stream(type.getDeclaredMethods()).noneMatch(
                declared -> declared.getName().contains(hook)))
            throw new IllegalStateException("Lormerix release blocked: missing Sols integration "
                    + hook + " in " + type.getName()
                    + ". Update/test Compatibility; do not release with this fix disabled.");
    }

    public static void verify() {
        // Without sols installed there is nothing to check, so the method returns without logging.
        if (!ModList.get().isLoaded("sols")) return;
        try {
            for (Map.Entry<String, String> entry : requiredHooks().entrySet())
                verifyHook(Class.forName(entry.getKey()), entry.getValue());
            if (ModList.get().isLoaded("ftbquests")) {
                // getMethod throws NoSuchMethodException when no public claim(ServerPlayer,
                // boolean) exists, which also ends in the wrapped failure.
                Method method =
                        Class.forName("net.lormerix.sols.compat.SolQuestReward")
                                .getMethod("claim", ServerPlayer.class, boolean.class);
                // Accepts the claim(ServerPlayer, boolean) found above only if it returns boolean.
                boolean found = Arrays.stream(method.getDeclaringClass().getDeclaredMethods())
                        .anyMatch(declared -> declared.getName().equals("claim")
                                && Arrays.equals(declared.getParameterTypes(), method.getParameterTypes())
                                && declared.getReturnType() == boolean.class);
                if (!found) throw new IllegalStateException(
                        "Lormerix release blocked: Sols FTB boolean reward claim is missing");
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure aborts server startup, with the cause attached.
            throw new IllegalStateException(
                    "Lormerix Sols integration verification failed", e);
        }
        // Reached only after every applicable check has passed.
        System.getLogger("LormerixCompatibility").log(System.Logger.Level.INFO,
                "Sols integration guard passed: trainer payouts, trade cycling, receipts, item "
                        + "details, colony withdrawals and quest API verified where installed.");
    }

    @SubscribeEvent
    public static void starting(ServerStartingEvent event) {
        verify();
        // The rule step runs only after verify has succeeded, and only when cobblebadges is
        // loaded.
        if (!ModList.get().isLoaded("cobblebadges")) return;
        try {
            // The rule key is read from a public static field by reflection, so this class needs
            // no compile-time link to that mod; the cast is unchecked.
            GameRules.Key<GameRules.BooleanValue> key =
                    (GameRules.Key<GameRules.BooleanValue>) Class.forName(
                                    "fr.harmex.cobblebadges.common.world.level.CobbleBadgesGameRules")
                            .getField("DO_NOTIFY_POINTS_EARNING").get(null);
            // Sets the rule to false at every server start, so a value changed in game is reset at
            // the next start.
            event.getServer().getGameRules().getRule(key).set(false, event.getServer());
            System.getLogger("LormerixCompatibility").log(System.Logger.Level.INFO,
                    "CobbleBadges point chat disabled; point awards and badge announcements unchanged.");
        } catch (ReflectiveOperationException e) {
            // Reflection failure here also stops startup rather than leaving the rule unchanged.
            throw new IllegalStateException("Cannot apply Lormerix point-notification setting", e);
        }
    }
}
