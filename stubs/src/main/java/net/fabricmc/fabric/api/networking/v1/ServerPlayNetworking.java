// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking (the loader can't be had here): sends payloads to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /** True when the player is connected and its client registered a receiver for the type. */
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        return player.connection != null && ClientPlayNetworking.getGlobalReceivers().contains(type);
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.send(payload, PayloadTypeRegistry.clientboundPlay().codec(payload.type()), ClientPlayNetworking::receive);
    }
}
