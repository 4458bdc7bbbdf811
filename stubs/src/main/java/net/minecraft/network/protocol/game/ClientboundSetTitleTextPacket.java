// Stand-in for Minecraft's ClientboundSetTitleTextPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;

public record ClientboundSetTitleTextPacket(Component text) implements Packet<Object> {
}
