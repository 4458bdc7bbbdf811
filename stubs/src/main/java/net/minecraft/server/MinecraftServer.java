// Stand-in for Minecraft's MinecraftServer and Bootstrap: its levels, players, commands, game rules and tick counter.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;

import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    static {
        // Bootstrap: the vanilla blocks and items are registered before a server starts.
        Items.AIR.getClass();
    }

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final GameRules gameRules = new GameRules();
    private int tickCount;

    public void addLevel(ServerLevel level) { levels.put(level.dimension(), level); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public GameRules getGameRules() { return gameRules; }
    public int getTickCount() { return tickCount; }

    /**
     * Posts only the Post tick event; NeoForge also posts ServerTickEvent.Pre first.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
