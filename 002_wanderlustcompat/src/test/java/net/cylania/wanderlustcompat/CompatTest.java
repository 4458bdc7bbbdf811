/*
 * Tests the compatibility plugin's mixin gating by mixin name, installed mod ids and exact
 * versions, along with the boat speed adjuster, the bucket port run from preApply, and the
 * server-start hooks. install() appends to the live loading mod list and the @AfterEach trims it
 * back to the size seen at class load, so every test starts with the same mods.
 */
package net.cylania.wanderlustcompat;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import fr.harmex.cobblebadges.common.world.level.*;
import net.lormerix.sols.*;
import net.minecraft.server.*;
import net.neoforged.fml.loading.*;
import net.neoforged.fml.loading.moddiscovery.*;
import net.neoforged.neoforge.event.server.*;

import org.junit.jupiter.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.service.*;

class CompatTest {
    static final List<ModInfo> MODS = FMLLoader.getLoadingModList().getMods();
    static final int LOADED = MODS.size();
    static final CompatPlugin PLUGIN = new CompatPlugin();

    static {
        // Registers the guard's listeners on the global bus once, before any test posts a start
        // event.
        EVENT_BUS.register(SolsIntegrationGuard.class);
    }

    static void install(String... idVersion) {
        // Arguments come in id, version pairs; an odd count throws when reading the last version.
        for (int i = 0; i < idVersion.length; i += 2) MODS.add(new ModInfo(idVersion[i], idVersion[i + 1]));
    }

    static boolean applies(String mixin) {
        // The target name is fixed, so outcomes vary only with the mixin name and the installed
        // mods.
        return PLUGIN.shouldApplyMixin("target", "net.cylania.wanderlustcompat.mixin." + mixin);
    }

    @AfterEach
    void uninstall() {
        MODS.subList(LOADED, MODS.size()).clear();
    }

    @Test
    void mixinsApplyOnlyWithTheExactModVersions() {
        assertTrue(applies("ThawingFreezeMixin"));
        // With no extra mods only ThawingFreezeMixin passes; unknown names are rejected and
        // mod-bound mixins wait for their mods.
        assertFalse(applies("UnknownMixin") || applies("WorkshopBallStackMixin") || applies("PokemonBallOpacMixin"));
        install("cobblemon", "1.8.4+1.21.1", "openpartiesandclaims", "0.32.7", "tfmg", "1.2.2");
        assertTrue(applies("WorkshopBallStackMixin") && applies("PokemonBallOpacMixin"));
        assertFalse(applies("AircraftCanisterMixin"));
        install("immersive_aircraft", "1.7.0+1.21.1", "sereneseasons", "10.1.0.3", "mythsandlegends", "1.9.1");
        // mythsandlegends 1.9.1 differs from the exact version expected, so its mixin stays off.
        assertFalse(applies("MythsForceSpawningMixin"));
        // Earlier branches catch names that later ones would also match.
        assertTrue(applies("AircraftCanisterClaimsMixin") && applies("SeasonClockClaimsMixin"));
        // BoatClaimsMixin stays off even with all these mods installed.
        assertFalse(applies("BoatClaimsMixin"));
    }

    @Test
    void solsQuestClaimMixinIsSkippedWhenSolsAlreadyHasTheBooleanClaim() {
        install("ftbquests", "2101.1.37");
        // The quest claim mixin stays off with ftbquests alone and once sols 2.0 is present, while
        // the shop receipts mixin applies.
        assertFalse(applies("SolsQuestClaimMixin"));
        install("sols", "2.0");
        assertFalse(applies("SolsQuestClaimMixin"));
        assertTrue(applies("SolsShopReceiptsMixin"));
    }

    @Test
    void boatSpeedInjectorsOfOtherModsAreRemovedOnceTheConfigLoads() throws Exception {
        // The speed handler of this other mod's boat mixin has no annotation left, while its
        // splash handler keeps its one.
        ClassNode mixin = MixinService.getService().getBytecodeProvider().getClassNode("net.othermod.BoatMixin");
        MethodNode speed = mixin.methods.stream().filter(m -> m.name.contains("Speed")).findFirst().orElseThrow();
        MethodNode splash = mixin.methods.stream().filter(m -> m.name.contains("splash")).findFirst().orElseThrow();
        assertTrue(speed.visibleAnnotations.isEmpty());
        assertEquals(1, splash.visibleAnnotations.size());
    }

    @Test
    void mythsBucketPortRewritesOnlyTheMythsTargetsBucketCalls() {
        String bucket = "com/cobblemon/mod/common/api/spawning/SpawnBucket";
        for (String mixin : new String[]{"MythsForceSpawningMixin", "MythsSpawnPresetMixin"}) {
            ClassNode target = new ClassNode();
            MethodNode method = new MethodNode(Opcodes.ACC_PUBLIC, "spawn", "()V", null, null);
            method.instructions.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "com/cobblemon/mod/common/api/spawning/detail/SpawnDetail",
                    "getBucket", "()L" + bucket + ";"));
            // A getBucket call on another owner with another descriptor must come through
            // unchanged.
            method.instructions.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/Object", "getBucket", "()V"));
            target.methods.add(method);
            PLUGIN.preApply("myths.Target", target, "net.cylania.wanderlustcompat.mixin." + mixin, null);
            MethodInsnNode port = (MethodInsnNode) target.methods.get(0).instructions.get(0), other = (MethodInsnNode) target.methods.get(0).instructions.get(1);
            // Only the force-spawning mixin triggers the port; the preset mixin leaves the old
            // call as it was.
            boolean ported = mixin.startsWith("MythsForce");
            assertEquals(ported ? "getSpawnBucket()Lcom/cobblemon/mod/common/api/spawning/bucket/SpawnBucket;" : "getBucket()L" + bucket + ";", port.name + port.desc);
            assertEquals("getBucket()V", other.name + other.desc);
        }
    }

    @Test
    void solsGuardChecksTheHooksAtServerStartOnlyWithSols() {
        // Starting without sols, then with sols and ftbquests, passes quietly; adding
        // trade_cycling makes start fail with IllegalStateException, as does verifying the named
        // hook on Ledger directly.
        EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer()));
        install("sols", "2.0", "ftbquests", "2101.1.37");
        EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer()));
        install("trade_cycling", "1.21.1-1.0.23");
        assertThrows(IllegalStateException.class, () -> EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer())));
        assertThrows(IllegalStateException.class, () -> SolsIntegrationGuard.verifyHook(Ledger.class, "lormerix$eggLabel"));
    }

    @Test
    void cobbleBadgesPointChatIsTurnedOffAtServerStart() {
        MinecraftServer plain = new MinecraftServer(), badges = new MinecraftServer();
        EVENT_BUS.post(new ServerStartingEvent(plain));
        install("cobblebadges", "1.0");
        EVENT_BUS.post(new ServerStartingEvent(badges));
        // Only the server started after cobblebadges is installed has its point chat rule switched
        // off.
        assertTrue(plain.getGameRules().getRule(CobbleBadgesGameRules.DO_NOTIFY_POINTS_EARNING).get());
        assertFalse(badges.getGameRules().getRule(CobbleBadgesGameRules.DO_NOTIFY_POINTS_EARNING).get());
    }
}
