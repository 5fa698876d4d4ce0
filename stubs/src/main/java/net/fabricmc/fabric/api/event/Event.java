// Stand-in for Fabric API's net.fabricmc.fabric.api.event.Event (the loader can't be had here): listeners kept in order and called in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener, as the event's invoker does. */
    public void invoke(Consumer<T> call) {
        listeners.forEach(call);
    }
}
