/*
 * A network packet that carries the whole config as a single JSON string under the
 * trimresonance:config_sync type. The codec writes and reads that one UTF string, so both sides
 * must keep the same format.
 */
package com.pelmelin.trimresonance.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ConfigSyncPayload(String json) implements CustomPacketPayload {
    public static final Type<ConfigSyncPayload> ID =
            new Type<>(Identifier.fromNamespaceAndPath("trimresonance", "config_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ConfigSyncPayload> CODEC =
            CustomPacketPayload.codec(
                    (payload, buf) -> buf.writeUtf(payload.json()),
                    buf -> new ConfigSyncPayload(buf.readUtf())
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returns the shared ID, which the networking layer uses to route the packet.
        return ID;
    }
}
