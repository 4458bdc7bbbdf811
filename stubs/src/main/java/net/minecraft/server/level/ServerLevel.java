// Stand-in for Minecraft's ServerLevel: a server's dimension, ticking its clocks and entities.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

import com.Gabou.sereneseasonsplus.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private double timeCarry;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Holder<Biome> biome) {
        super(dimension, biome, false);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public MinecraftServer getServer() { return server; }

    /** The overworld clock runs at the time speed of the half of the day it is in (Serene Seasons Plus). */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // Day time advances even when doDaylightCycle is off, which stops it in Minecraft.
        if (dimension() == OVERWORLD) {
            ConfigHacks.TimeSpeeds speeds = ConfigHacks.getTimeSpeeds();
            timeCarry += Math.floorMod(dayTime, 24000L) < 12000 ? speeds.daySpeed() : speeds.nightSpeed();
            dayTime += (long) timeCarry;
            timeCarry -= (long) timeCarry;
        } else dayTime++;
        for (Entity entity : new ArrayList<>(entities)) entity.tick();
    }
}
