/*
 * Keeps the client's view of the server config current: it stores JSON pushed by the server,
 * clears it whenever a connection opens or closes, and polls the local config file when not
 * connected to a remote server.
 */
package com.pelmelin.trimresonance.client;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.network.ConfigSyncPayload;

import net.minecraft.client.Minecraft;

public final class ClientConfigController {

    private static int clientPollTicks;

    private ClientConfigController() {
    }

    public static void onPayloadReceived(ConfigSyncPayload payload) {
        ConfigManager.setSyncedServerConfigJson(payload.json());
    }

    public static void onConnectionOpened() {
        ConfigManager.clearSyncedServerConfig();
    }

    public static void onDisconnect() {
        ConfigManager.clearSyncedServerConfig();
    }

    /**
     * Does its work only on every twentieth call, then resets the counter.
     */
    public static void onClientTick(Minecraft client) {
        clientPollTicks++;
        if (clientPollTicks < 20) {
            return;
        }
        clientPollTicks = 0;

        boolean integratedServerRunning = client.hasSingleplayerServer();
        boolean connectedToRemoteServer = !integratedServerRunning && client.level != null && client.getConnection() != null;

        // On a remote server the synced server config applies, so the local file is not reloaded.
        if (connectedToRemoteServer) {
            return;
        }

        boolean changed = ConfigManager.reloadIfChanged();
        // In single-player the reloaded local config also becomes the synced copy, so both sides
        // use the same values.
        if (changed && integratedServerRunning) {
            ConfigManager.setSyncedServerConfig(ConfigManager.getConfig());
        }
    }
}
