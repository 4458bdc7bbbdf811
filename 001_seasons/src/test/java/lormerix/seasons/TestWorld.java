/*
 * Builds a fresh server and overworld per instance, with biome temperature 0.8, and sets day time
 * to season × 576000 ticks, which is 24 days of 24000; season 2 thus starts at 1152000. Players
 * join at (0.5, 64, 0.5) facing yaw 0, and received() turns what was sent to them into readable
 * lines.
 */
package lormerix.seasons;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;

/** A stand-in server with a temperate overworld at the start of a season (0 spring ... 3 winter); the mod is loaded once. */
final class TestWorld {
    static {
        // Runs once when the class first loads, so every world shares one set of handlers on the
        // global bus.
        new SeasonExperience();
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel(server, Level.OVERWORLD, Holder.direct(new Biome(0.8F)));

    TestWorld(int season) { level.setDayTime(season * 576000L); }

    ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(server, level);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    void set(BlockPos pos, Block block) { level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL); }

    /**
     * Each pass runs one full server tick; the supplier always reports time left.
     */
    void ticks(int n) { for (int i = 0; i < n; i++) server.tickServer(() -> true); }

    static <T extends Entity> EntityType<T> type(String id) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>());
    }

    /** What the player was sent since the last call. */
    static List<String> received(ServerPlayer player) {
        List<String> out = new ArrayList<>();
        // Only chat, title and subtitle packets become lines; clearing the list afterwards makes
        // the next call return only newer output.
        for (Packet<?> p : player.connection.sent)
            if (p instanceof ClientboundSystemChatPacket c) out.add((c.overlay() ? "bar: " : "") + c.content().getString());
            else if (p instanceof ClientboundSetTitleTextPacket t) out.add("title: " + t.text().getString());
            else if (p instanceof ClientboundSetSubtitleTextPacket s) out.add("subtitle: " + s.text().getString());
        player.connection.sent.clear();
        return out;
    }
}
