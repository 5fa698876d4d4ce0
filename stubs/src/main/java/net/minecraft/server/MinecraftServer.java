// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (the game can't be had here): an overworld, its players and advancements, and the server tick with the loaders' tick events.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** One server tick: the level ticks, then the level and server tick-end events fire. */
    public void tickServer() {
        // Only the overworld ticks here; Minecraft ticks every loaded level.
        overworld.tick();
        ServerTickEvents.END_LEVEL_TICK.invoke(listener -> listener.onEndTick(overworld));
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(overworld));
        ServerTickEvents.END_SERVER_TICK.invoke(listener -> listener.onEndTick(this));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
