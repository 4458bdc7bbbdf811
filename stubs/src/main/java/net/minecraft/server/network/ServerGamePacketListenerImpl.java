// Stand-in for Minecraft's player connection: records every packet sent to the player.
package net.minecraft.server.network;

import java.util.*;

import net.minecraft.network.protocol.*;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void send(Packet<?> packet) { sent.add(packet); }
}
