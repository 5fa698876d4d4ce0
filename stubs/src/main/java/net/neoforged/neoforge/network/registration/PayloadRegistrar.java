// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.PayloadRegistrar (the loader can't be had here): the codec of each clientbound payload type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> CLIENTBOUND = new HashMap<>();

    /**
     * This stub only records the codec in a static map shared by every registrar, whereas NeoForge
     * registers the payload with its networking setup.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        CLIENTBOUND.put(type, codec);
        return this;
    }

    @SuppressWarnings("unchecked")
    public static StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec(CustomPacketPayload.Type<?> type) {
        return (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) CLIENTBOUND.get(type);
    }
}
