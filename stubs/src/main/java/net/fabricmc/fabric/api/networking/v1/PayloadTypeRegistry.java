// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry (the loader can't be had here): the codec of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();

    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND_PLAY;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // A second registration of the same type silently replaces the first here, whereas Fabric
        // API throws on a duplicate.
        codecs.put(type, codec);
    }

    @SuppressWarnings("unchecked")
    public StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec(CustomPacketPayload.Type<?> type) {
        return (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(type);
    }
}
