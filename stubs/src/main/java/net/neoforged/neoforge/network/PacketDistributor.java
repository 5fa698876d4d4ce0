// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor (the loader can't be had here): sends payloads to a player's client.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.send(payload, PayloadRegistrar.codec(payload.type()), RegisterClientPayloadHandlersEvent::receive);
    }
}
