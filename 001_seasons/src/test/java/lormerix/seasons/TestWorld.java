package lormerix.seasons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/** A stand-in server with a temperate overworld at the start of a season (0 spring ... 3 winter); the mod is loaded once. */
final class TestWorld {
    static {
        new SeasonExperience();
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel(server, Level.OVERWORLD, Holder.direct(new Biome(0.8F)));

    TestWorld(int season) {
        level.setDayTime(season * 576000L);
    }

    ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(server, level);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) server.tickServer(() -> true);
    }

    static <T> T register(Registry<? super T> registry, String id, T value) {
        return Registry.register(registry, id, value);
    }

    static <T extends net.minecraft.world.entity.Entity> EntityType<T> type(String id) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>());
    }

    /** What the player was sent since the last call, as "kind: text". */
    static List<String> received(ServerPlayer player) {
        List<String> out = new ArrayList<>();
        for (Packet<?> p : player.connection.sent)
            if (p instanceof ClientboundSystemChatPacket c) out.add((c.overlay() ? "bar: " : "chat: ") + c.content().getString());
            else if (p instanceof ClientboundSetTitleTextPacket t) out.add("title: " + t.text().getString());
            else if (p instanceof ClientboundSetSubtitleTextPacket s) out.add("subtitle: " + s.text().getString());
        player.connection.sent.clear();
        return out;
    }
}
