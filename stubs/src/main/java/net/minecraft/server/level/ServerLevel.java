// Stand-in for Minecraft's ServerLevel: a server's dimension, ticking its clocks and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.Gabou.sereneseasonsplus.util.ConfigHacks;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private double timeCarry;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Holder<Biome> biome) {
        super(dimension, biome, false);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    /** The overworld clock runs at the time speed of the half of the day it is in (Serene Seasons Plus). */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        if (dimension() == OVERWORLD) {
            ConfigHacks.TimeSpeeds speeds = ConfigHacks.getTimeSpeeds();
            timeCarry += Math.floorMod(dayTime, 24000L) < 12000 ? speeds.daySpeed() : speeds.nightSpeed();
            dayTime += (long) timeCarry;
            timeCarry -= (long) timeCarry;
        } else dayTime++;
        for (Entity entity : new ArrayList<>(entities)) entity.tick();
    }
}
