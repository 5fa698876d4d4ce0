/*
 * Connects client-side NeoForge events to the shared client code. Incoming config-sync payloads go
 * to ConfigSyncManager, tooltip building goes to TooltipAppender, and client ticks, connection
 * open and disconnect go to ClientConfigController. register must get the mod bus: the payload
 * handler is added there, while gameplay events go on the global NeoForge bus.
 */
package com.pelmelin.trimresonance.neoforge;

import com.pelmelin.trimresonance.client.ClientConfigController;
import com.pelmelin.trimresonance.client.TooltipAppender;
import com.pelmelin.trimresonance.network.ConfigSyncManager;
import com.pelmelin.trimresonance.network.ConfigSyncPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-side event wiring for NeoForge. Registered only on the client
 * distribution via a guard in {@link TrimResonanceNeoForge}.
 */
public final class TrimResonanceNeoForgeClient {

    /**
     * Static-only holder; never instantiated.
     */
    private TrimResonanceNeoForgeClient() {}

    public static void register(IEventBus modBus) {
        modBus.addListener(TrimResonanceNeoForgeClient::registerPayloadHandlers);

        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForgeClient::onTooltip);
        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForgeClient::onClientTick);
        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForgeClient::onLoggingIn);
        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForgeClient::onLoggingOut);
    }

    private static void registerPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        // The handler drops the context and passes only the decoded payload on.
        event.register(
                ConfigSyncPayload.ID,
                (payload, context) -> ConfigSyncManager.onClientPayload(payload));
    }

    // ── event delegation ───────────────────────────────────────────────────

    private static void onTooltip(ItemTooltipEvent event) {
        // The event's tooltip list is handed over so lines are appended to it in place.
        TooltipAppender.appendTooltip(event.getItemStack(), event.getToolTip());
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        // The Post phase runs this once after each client tick finishes.
        ClientConfigController.onClientTick(Minecraft.getInstance());
    }

    private static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // Signals a new server connection to the controller before any config sync payload
        // arrives.
        ClientConfigController.onConnectionOpened();
    }

    private static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Tells the controller the connection has closed.
        ClientConfigController.onDisconnect();
    }
}
