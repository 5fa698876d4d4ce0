// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl (the game can't be had here): a player's connection, server end, looped to its client in this JVM.
package net.minecraft.server.network;

import java.util.function.BiConsumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private final ClientPacketListener client;

    public ServerGamePacketListenerImpl(ServerPlayer player, ClientPacketListener client) {
        this.player = player;
        this.client = client;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    /**
     * Encodes the payload into bytes with the codec; the client end decodes them with it, keeps
     * the payload and hands it to the client-side handler.
     */
    public void send(CustomPacketPayload payload, StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec,
                     BiConsumer<CustomPacketPayload, ClientPacketListener> clientHandler) {
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
        codec.encode(out, payload);
        CustomPacketPayload received = codec.decode(new RegistryFriendlyByteBuf(out.toByteArray()));
        client.received.add(received);
        clientHandler.accept(received, client);
    }
}
