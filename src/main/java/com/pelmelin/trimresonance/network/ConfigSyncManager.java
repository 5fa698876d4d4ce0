/*
 * Keeps each client's copy of the server config in step with the file on disk. A player gets the
 * current config JSON on join, and on every 20th server tick the file is checked and, if it
 * changed, the new JSON goes to every online player. On the client side, received JSON is handed
 * to ConfigManager as the synced server config. Sending goes through PlatformBridge, so a platform
 * must be installed before any player joins.
 */
package com.pelmelin.trimresonance.network;

import com.pelmelin.trimresonance.TrimResonance;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.platform.PlatformBridge;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ConfigSyncManager {
    /**
     * Counts ticks since the last check and is reset to 0 after each one.
     */
    private static int serverPollTicks = 0;

    private ConfigSyncManager() {
    }

    public static void onPlayerJoin(ServerPlayer player) {
        sendCurrentConfig(player);
    }

    public static void onServerTick(MinecraftServer server) {
        // Only check the config file for changes every 20 ticks.
        serverPollTicks++;
        if (serverPollTicks < 20) {
            return;
        }

        serverPollTicks = 0;
        // The broadcast only happens when the reload reports a change, so an unchanged file sends
        // nothing.
        if (ConfigManager.reloadIfChanged()) {
            TrimResonance.LOGGER.info("[TrimResonance] Reloaded config from disk.");
            broadcastConfig(server);
        }
    }

    public static void onClientPayload(ConfigSyncPayload payload) {
        ConfigManager.setSyncedServerConfigJson(payload.json());
    }

    private static void broadcastConfig(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            sendCurrentConfig(player);
        }
    }

    private static void sendCurrentConfig(ServerPlayer player) {
        // Each player gets a new payload built from the current JSON; this throws
        // IllegalStateException if no platform is installed yet.
        PlatformBridge.get().sendConfigSync(player, new ConfigSyncPayload(ConfigManager.getConfigJson()));
    }
}
