// Stand-in for Minecraft's net.minecraft.client.Minecraft (the game can't be had here): the client, its window, connection and player, its tick, and joining and leaving a server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public Level level;
    private final Window window = new Window();
    private ClientPacketListener connection;
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        // The first call builds the client here, whereas in the game the instance already exists
        // from start-up and this only returns it.
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    /**
     * Joins the server as the player: its integrated server in singleplayer, else a remote one.
     * The client's player wears what the server's player wears.
     */
    public void connect(MinecraftServer server, ServerPlayer serverPlayer, boolean singleplayer) {
        connection = new ClientPacketListener();
        singleplayerServer = singleplayer ? server : null;
        ClientPlayConnectionEvents.INIT.invoke(listener -> listener.onPlayInit(connection, this));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        level = new Level(serverPlayer.level().dimension());
        player = new LocalPlayer(level);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            player.setItemSlot(slot, serverPlayer.getItemBySlot(slot));
        }
        server.getPlayerList().placeNewPlayer(connection, serverPlayer);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoke(listener -> listener.onPlayDisconnect(connection, this));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        connection = null;
        singleplayerServer = null;
        level = null;
        player = null;
    }

    /** One client tick: window events are read, then the client tick-end events fire. */
    public void tick() {
        GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(this));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
