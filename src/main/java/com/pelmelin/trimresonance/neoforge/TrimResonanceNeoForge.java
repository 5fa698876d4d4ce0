/*
 * NeoForge entry point that starts the shared mod core with a NeoForge platform adapter, registers
 * the config-sync network payload, and routes server-side game events to shared handlers. A player
 * login sends that player a config sync through ConfigSyncManager, each post server tick goes to
 * ConfigSyncManager, and each post server-level tick goes to TrimTickHandler. Client-only wiring
 * is added only when running on the client distribution.
 */
package com.pelmelin.trimresonance.neoforge;

import com.pelmelin.trimresonance.TrimResonance;
import com.pelmelin.trimresonance.handler.TrimTickHandler;
import com.pelmelin.trimresonance.network.ConfigSyncPayload;
import com.pelmelin.trimresonance.platform.TrimPlatform;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("trimresonance")
public final class TrimResonanceNeoForge {

    public TrimResonanceNeoForge(IEventBus modBus) {
        // The core gets the platform adapter before any listener is added, so shared code can
        // reach the config directory and packet sending through it.
        TrimResonance.init(new NeoForgePlatform());

        // Payload registration is a mod-bus event, while the gameplay events below go on the
        // global NeoForge bus.
        modBus.addListener(TrimResonanceNeoForge::registerPayloads);

        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForge::onPlayerLoggedIn);
        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForge::onServerTick);
        NeoForge.EVENT_BUS.addListener(TrimResonanceNeoForge::onLevelTick);

        // Keeping the client class behind this check stops its client-only imports from loading on
        // a dedicated server.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            TrimResonanceNeoForgeClient.register(modBus);
        }
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The string is this registrar's protocol version, which client and server compare when
        // they connect.
        PayloadRegistrar registrar = event.registrar("1");
        // Only the direction and codec are declared here; the client-side handler is attached in
        // TrimResonanceNeoForgeClient.
        registrar.playToClient(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);
    }

    // ── event delegation ───────────────────────────────────────────────────

    private static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The check skips non-server player instances, so config sync starts only for players on
        // the logical server.
        if (event.getEntity() instanceof ServerPlayer player) {
            com.pelmelin.trimresonance.network.ConfigSyncManager.onPlayerJoin(player);
        }
    }

    private static void onServerTick(ServerTickEvent.Post event) {
        com.pelmelin.trimresonance.network.ConfigSyncManager.onServerTick(
                event.getServer());
    }

    private static void onLevelTick(LevelTickEvent.Post event) {
        // Level ticks also fire for client levels, so trim logic runs only on server levels.
        if (event.getLevel() instanceof ServerLevel level) {
            TrimTickHandler.tickLevel(level);
        }
    }

    // ── NeoForge platform implementation ───────────────────────────────────

    private static final class NeoForgePlatform implements TrimPlatform {

        @Override
        public java.nio.file.Path getConfigDir() {
            // Resolves the loader's config directory each time it is called.
            return FMLPaths.CONFIGDIR.get();
        }

        @Override
        public void sendConfigSync(ServerPlayer player, ConfigSyncPayload payload) {
            // Sends the sync payload to this one player only.
            PacketDistributor.sendToPlayer(player, payload);
        }
    }
}
