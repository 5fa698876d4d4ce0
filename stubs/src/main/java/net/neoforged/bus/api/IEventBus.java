// Stand-in for NeoForge's net.neoforged.bus.api.IEventBus (the loader can't be had here): listeners by event type, and posting.
package net.neoforged.bus.api;

import java.io.Serializable;
import java.util.function.Consumer;

/**
 * Listeners must be serializable here; NeoForge takes any Consumer.
 */
public interface IEventBus {
    /** The event type is the listener's parameter type. */
    <T extends Event> void addListener(Listener<T> listener);

    /** Calls the listeners whose event type the event is. */
    void post(Event event);

    /** A listener whose parameter type the bus can read back (a serializable lambda keeps its signature). */
    interface Listener<T> extends Consumer<T>, Serializable {
    }
}
