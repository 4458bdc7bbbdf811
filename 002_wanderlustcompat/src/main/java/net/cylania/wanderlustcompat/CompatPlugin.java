/*
 * Decides, as a Mixin config plugin, which mixins the loader applies: the mixin class name is
 * matched against a chain of suffix and substring tests, and the matching branch then looks in the
 * loading mod list for exact mod id and version pairs. onLoad registers a MixinSquared annotation
 * adjuster first. shouldApplyMixin is then asked about each mixin. preApply rewrites one target
 * class tree with MythsBucketPort just before that mixin is merged. Both helper checks read
 * FMLLoader's loading mod list.
 */
package net.cylania.wanderlustcompat;

import com.bawnorton.mixinsquared.adjuster.MixinAnnotationAdjusterRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import net.neoforged.fml.loading.FMLLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.service.MixinService;

/** Gates dependency-specific mixins on the exact installed mod versions. */
public final class CompatPlugin implements IMixinConfigPlugin {
    /**
     * Requires both the id and the version string to match exactly, with the version compared
     * through toString. A mod present at any other version, including a later one, makes this
     * false; for example, has("tfmg", "1.2.2") is false when that mod reports 1.2.3.
     */
    public static boolean has(String id, String version) {
        return FMLLoader.getLoadingModList().getMods().stream()
                .anyMatch(mod -> mod.getModId().equals(id)
                        && mod.getVersion().toString().equals(version));
    }

    /**
     * Only checks that a mod with id sols is present, and any version passes. The
     * version-sensitive parts are checked separately by the claim-method probe below and by
     * SolsIntegrationGuard.
     */
    public static boolean supportedSols() {
        return FMLLoader.getLoadingModList().getMods().stream()
                .anyMatch(mod -> mod.getModId().equals("sols"));
    }

    /**
     * Registers BoatSpeedAdjuster with MixinSquared so it can adjust the annotations of other
     * mixins while they are processed.
     */
    @Override public void onLoad(String mixinPackage) {
        MixinAnnotationAdjusterRegistrar.register(new BoatSpeedAdjuster());
    }
    /**
     * Returning null leaves the refmap setting to the mixin config itself.
     */
    @Override public String getRefMapperConfig() { return null; }
    /**
     * Branches are tested top to bottom and the first match decides. contains("AircraftCanister"),
     * contains("SeasonClock"), contains("Claims") and contains("NewAge") catch any name holding
     * that fragment that no earlier branch took. A name matching no branch falls through to false,
     * so a new mixin stays disabled until a branch is added here.
     */
    @Override public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        if (mixinClassName.endsWith("WorkshopBallStackMixin")) {
            return has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.contains("AircraftCanister")) {
            return has("immersive_aircraft", "1.7.0+1.21.1") && has("tfmg", "1.2.2");
        } else if (mixinClassName.endsWith("RoadTravelCostMixin") || mixinClassName.endsWith("RoadTravelTooltipMixin")) {
            return has("via_romana", "2.2.3+1.21.1-neoforge");
        } else if (mixinClassName.endsWith("EmperorsClothOutlineMixin")) {
            return has("enchanted_outlines", "0.2.2") && has("twilightforest", "4.8.3345");
        } else if (mixinClassName.endsWith("QuestRewardOwnershipTooltipMixin")) {
            return has("ftbquests", "2101.1.37");
        } else if (mixinClassName.endsWith("SolsQuestClaimMixin")) {
            // Returns early when the required quest mod version or the sols mod is absent, so the
            // class lookup below only runs when that class is expected to exist.
            if (!(has("ftbquests", "2101.1.37") && supportedSols())) return false;
            try {
                // Reads the class as an ASM tree through the Mixin bytecode provider instead of
                // loading it through a class loader during mixin setup.
                ClassNode node = MixinService.getService().getBytecodeProvider()
                        .getClassNode("net.lormerix.sols.compat.SolQuestReward");
                // Descriptor prefix for claim(ServerPlayer, boolean); the return type letter is
                // appended below, Z for boolean and V for void.
                String args = "(Lnet/minecraft/server/level/ServerPlayer;Z)";
                // If claim already returns boolean, the mixin is skipped. For example, a
                // descriptor ending in ";Z)Z" matches here and yields false.
                if (node.methods.stream().anyMatch(x -> x.name.equals("claim") && x.desc.equals(args + "Z"))) return false;
                // Only the void-returning form gets the mixin. Any other shape of claim, or no
                // claim at all, throws and stops mixin setup instead of skipping quietly.
                if (!node.methods.stream().anyMatch(x -> x.name.equals("claim") && x.desc.equals(args + "V")))
                    throw new IllegalStateException("Unsupported Sols quest claim API; update Lormerix Compatibility before releasing this combination.");
                return true;
            } catch (IOException | ClassNotFoundException e) {
                // A class that cannot be read is treated as fatal rather than false, so the game
                // does not start with this integration unverified.
                throw new IllegalStateException("Cannot verify Sols quest integration", e);
            }
        } else if (mixinClassName.endsWith("BrownAmberTaskMixin")) {
            return has("ftbquests", "2101.1.37") && has("productivetrees", "1.21.1-1.1.1");
        } else if (mixinClassName.endsWith("GardenerDelayMixin")) {
            return has("bloomingnature", "1.1.12");
        } else if (mixinClassName.endsWith("SolsShopReceiptsMixin")) {
            return supportedSols();
        } else if (mixinClassName.endsWith("SolsTradeCyclingMixin")) {
            return has("trade_cycling", "1.21.1-1.0.23") && supportedSols();
        } else if (mixinClassName.endsWith("TrainerSolsRewardsMixin")) {
            return supportedSols()
                    && has("cobbledollars", "2.0.0+Beta-6.1+1.21.1")
                    && has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.endsWith("MythsForceSpawningMixin")) {
            return has("mythsandlegends", "1.9.0") && has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.endsWith("BeautifyProfessionTradesMixin")) {
            return has("beautify", "3.6.0");
        } else if (mixinClassName.endsWith("RaidBossSyncSnapshotMixin")) {
            return has("cobblemonraiddens", "0.13.5+1.21.1");
        } else if (mixinClassName.endsWith("BasinJuicerMixin")) {
            return has("create", "6.0.10") && has("pamhc2foodcore", "1.0.4");
        } else if (mixinClassName.endsWith("ThawingFreezeMixin")) {
            // Applied with no mod or version condition, like the other branches that return true.
            return true;
        } else if (mixinClassName.endsWith("ThawingSeasonFreezeMixin")) {
            return has("sereneseasonsplus", "5.2.1");
        } else if (mixinClassName.endsWith("SolsEggPreviewMixin")
                || mixinClassName.endsWith("SolsEggListingMixin")
                || mixinClassName.endsWith("SolsEggScreenMixin")) {
            return supportedSols();
        } else if (mixinClassName.endsWith("CobblemonTrophyMixin")) {
            return has("trophymanager", "1.21.1-3.0.0") && has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.endsWith("CobbleStatsOptionalPayloadMixin")) {
            return has("cobblestats", "2.0.0+1.21.1");
        } else if (mixinClassName.endsWith("CobblemonQuestsPokedexMixin")
                || mixinClassName.endsWith("CobblemonQuestTaskPokedexMixin")) {
            return has("cobblemon_quests", "1.2.0") && has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.endsWith("JemiSlotPositionMixin")) {
            return has("emi", "1.1.24+1.21.1+neoforge") && has("jei", "19.70.0.469");
        } else if (mixinClassName.endsWith("SolsColonyWithdrawalMixin")) {
            return supportedSols() && has("mctradepost", "1.07.004-1.21.1");
        } else if (mixinClassName.endsWith("JadeInvalidInventoryMixin")) {
            return has("jade", "15.10.6+neoforge") && has("neoforge", "21.1.265");
        } else if (mixinClassName.endsWith("SeasonSnowOccupancyMixin")) {
            return has("sereneseasons", "10.1.0.3") && has("sereneseasonsplus", "5.2.1");
        } else if (mixinClassName.endsWith("ThawingSnowPlacementMixin")) {
            return true;
        } else if (mixinClassName.endsWith("PokemonBallOpacMixin")) {
            return has("openpartiesandclaims", "0.32.7") && has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.contains("SeasonClock") || mixinClassName.endsWith("SeasonCalendarMixin")) {
            return has("sereneseasons", "10.1.0.3");
        } else if (mixinClassName.endsWith("FallingTreeVisibilityMixin")) {
            return has("fallingtrees", "0.14.0");
        } else if (mixinClassName.endsWith("CompactMachinesJeiMixin")) {
            return has("compactmachines", "7.0.81") && has("jei", "19.70.0.469");
        } else if (mixinClassName.endsWith("KjsCreateJeiMixin")) {
            return has("kjscauto", "0.9.0-beta-neoforge") && has("jei", "19.70.0.469");
        } else if (mixinClassName.endsWith("CopycatsEmiMixin")) {
            return has("copycats", "3.0.9+mc.1.21.1-neoforge") && has("emi", "1.1.24+1.21.1+neoforge");
        } else if (mixinClassName.endsWith("CorpseOpacRecoveryMixin")) {
            return has("corpse", "1.21.1-1.1.13") && has("openpartiesandclaims", "0.32.7");
        } else if (mixinClassName.endsWith("LegacyMerchantTradesMixin")) {
            return true;
        } else if (mixinClassName.endsWith("PlayerAdvancementCodecMixin")) {
            return true;
        } else if (mixinClassName.contains("Claims")) {
            // Needs all three mods at their exact versions, and is reached by every so-far
            // unmatched mixin whose name contains Claims.
            return has("ftbchunks", "2101.1.23") && has("smallships", "2.0.2") && has("immersive_aircraft", "1.7.0+1.21.1");
        } else if (mixinClassName.endsWith("TfmgScheduledActionsMixin")) {
            return has("tfmg", "1.2.2");
        } else if (mixinClassName.contains("NewAge")) {
            return has("create_new_age", "1.2.0+mc1.21.1");
        } else if (mixinClassName.endsWith("MythsSpawnPresetMixin")) {
            return has("mythsandlegends", "1.9.0") && has("cobblemon", "1.8.4+1.21.1");
        } else if (mixinClassName.endsWith("BetterEndBookMixin")) {
            return has("betterend", "21.0.39") && has("patchouli", "1.21.1-93-NEOFORGE");
        } else if (mixinClassName.endsWith("BetterEndEmiMixin")) {
            return has("betterend", "21.0.39") && has("bclib", "21.0.28") && has("emi", "1.1.24+1.21.1+neoforge");
        } else if (mixinClassName.endsWith("SmallShipsConfigMixin")) {
            return has("smallships", "2.0.2");
        }
        return false;
    }
    @Override public void acceptTargets(Set<String> targets, Set<String> otherTargets) {}
    /**
     * Null means the plugin contributes no mixins beyond those listed in the config.
     */
    @Override public List<String> getMixins() { return null; }
    @Override public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        // Runs only for a mixin that shouldApplyMixin already allowed, so the same two-mod version
        // check applies before MythsBucketPort edits the target tree.
        if (mixinClassName.endsWith("MythsForceSpawningMixin")) MythsBucketPort.apply(targetClass);
    }
    @Override public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
}
