/*
 * Fabric entry point that hooks the shared trim logic into the server lifecycle. It first
 * initializes the common code with a Fabric-backed platform. It then registers the config sync
 * payload, pushes the config to each joining player, and drives the sync manager and per-level
 * trim ticking from server tick events.
 */
package com.pelmelin.trimresonance.fabric;

import com.pelmelin.trimresonance.TrimResonance;
import com.pelmelin.trimresonance.handler.TrimTickHandler;
import com.pelmelin.trimresonance.network.ConfigSyncManager;
import com.pelmelin.trimresonance.network.ConfigSyncPayload;
import com.pelmelin.trimresonance.platform.TrimPlatform;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public final class TrimResonanceFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        TrimResonance.init(new FabricPlatform());
        // Registered during initialization so the payload type is known before any join event
        // tries to send it.
        PayloadTypeRegistry.clientboundPlay().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ConfigSyncManager.onPlayerJoin(handler.getPlayer()));

        ServerTickEvents.END_SERVER_TICK.register(server -> ConfigSyncManager.onServerTick(server));
        // END_LEVEL_TICK fires once per loaded level, so each dimension ticks only its own
        // players.
        ServerTickEvents.END_LEVEL_TICK.register(world -> TrimTickHandler.tickLevel(world));
    }

    /**
     * Supplies the platform hooks that the common code calls through TrimPlatform: the config
     * directory and the per-player sync send.
     */
    private static final class FabricPlatform implements TrimPlatform {
        @Override
        public Path getConfigDir() {
            return FabricLoader.getInstance().getConfigDir();
        }

        @Override
        public void sendConfigSync(net.minecraft.server.level.ServerPlayer player, ConfigSyncPayload payload) {
            // canSend is false for a client that did not register this channel, such as one
            // without the mod, so those players are silently skipped.
            if (ServerPlayNetworking.canSend(player, ConfigSyncPayload.ID)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }
}
