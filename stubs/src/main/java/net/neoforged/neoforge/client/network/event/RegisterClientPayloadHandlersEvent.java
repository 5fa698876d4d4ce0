// Stand-in for NeoForge's net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent (the loader can't be had here): the client's payload handlers.
package net.neoforged.neoforge.client.network.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;

public class RegisterClientPayloadHandlersEvent extends Event {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, ClientPacketListener>> HANDLERS = new HashMap<>();

    /** The handler gets the payload and, as its context, the connection it came on. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, BiConsumer<T, ClientPacketListener> handler) {
        // Unlike NeoForge, the context is the ClientPacketListener, not an IPayloadContext.
        HANDLERS.put(type, (BiConsumer<CustomPacketPayload, ClientPacketListener>) handler);
    }

    /** The client side of a play connection: a decoded payload goes to its handler. */
    public static void receive(CustomPacketPayload payload, ClientPacketListener connection) {
        HANDLERS.get(payload.type()).accept(payload, connection);
    }
}
