/*
 * Client entry point that wires tooltip rendering, config-sync packets, connection lifecycle and
 * per-tick updates into Fabric events. All state lives outside this class: the connection, packet
 * and tick hooks each forward to a static method on ClientConfigController. The tooltip path only
 * reads config, so it does not depend on the order these are registered in.
 */
package com.pelmelin.trimresonance.client;

import com.pelmelin.trimresonance.network.ConfigSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrimResonanceClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("trimresonance");

    @Override
    public void onInitializeClient() {
        LOGGER.info("[TrimResonance] Initializing Client-side UI features...");

        // 1. Register tooltip appender
        ItemTooltipCallback.EVENT.register(new TooltipHandler());

        // 2. Register client packet receiver for configuration sync
        ClientPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.ID, (payload, context) -> {
            // Fabric calls the receiver with the decoded payload, and handling is left to the
            // controller.
            ClientConfigController.onPayloadReceived(payload);
        });

        // 3. Register connection events
        ClientPlayConnectionEvents.INIT.register((handler, client) -> {
            // INIT fires as a play connection is set up, before any payload for it is received.
            ClientConfigController.onConnectionOpened();
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // The disconnect hook lets the controller clear per-connection state when the session
            // ends.
            ClientConfigController.onDisconnect();
        });

        // 4. Register client tick handler
        ClientTickEvents.END_CLIENT_TICK.register(ClientConfigController::onClientTick);
    }
}
