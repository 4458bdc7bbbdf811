/*
 * Drives a local server from standard input. Setup constructs the season mod, registers
 * SolsIntegrationGuard, builds an overworld, posts command registration and the start events, and
 * logs one player in. After that, each input line runs as that player's command, the server ticks
 * once, and whatever the player was sent is printed and cleared.
 */
package lormerix.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import lormerix.seasons.SeasonExperience;
import net.cylania.wanderlustcompat.SolsIntegrationGuard;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/** The host's part: loads both mods, starts a server, logs a player in and runs each input line as its command. */
public final class ExampleServer {
    public static void main(String[] args) throws IOException {
        new SeasonExperience();
        // Registering the class rather than an instance subscribes only its static handlers.
        NeoForge.EVENT_BUS.register(SolsIntegrationGuard.class);
        MinecraftServer server = new MinecraftServer();
        // The constructor adds the level to the server, so it must come before overworld() is
        // called for the player.
        new ServerLevel(server, Level.OVERWORLD, Holder.direct(new Biome(0.8F)));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        server.getPlayerList().placeNewPlayer(player);
        print(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line runs nothing but still ticks once, so it only advances time.
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            server.tickServer(() -> true);
            print(player);
        }
    }

    /**
     * Prints chat, action-bar, title and subtitle packets in send order and skips other types,
     * such as title animations; clearing the list afterwards means each packet prints exactly
     * once.
     */
    private static void print(ServerPlayer player) {
        for (Packet<?> packet : player.connection.sent) {
            if (packet instanceof ClientboundSystemChatPacket chat)
                System.out.println((chat.overlay() ? "[action bar] " : "[chat] ") + chat.content().getString());
            else if (packet instanceof ClientboundSetTitleTextPacket title) System.out.println("[title] " + title.text().getString());
            else if (packet instanceof ClientboundSetSubtitleTextPacket sub) System.out.println("[subtitle] " + sub.text().getString());
        }
        player.connection.sent.clear();
    }
}
