// Stand-in for Fabric API's net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking (the loader can't be had here): the client's payload receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, ClientPacketListener>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    /** The receiver gets the payload and, as its context, the connection it came on. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, ClientPacketListener> receiver) {
        // A second receiver for the same type replaces the first here, whereas Fabric API keeps
        // the first and returns false.
        RECEIVERS.put(type, (BiConsumer<CustomPacketPayload, ClientPacketListener>) receiver);
    }

    public static Set<CustomPacketPayload.Type<?>> getGlobalReceivers() {
        return RECEIVERS.keySet();
    }

    /** The client side of a play connection: a decoded payload goes to its receiver. */
    public static void receive(CustomPacketPayload payload, ClientPacketListener connection) {
        RECEIVERS.get(payload.type()).accept(payload, connection);
    }
}
