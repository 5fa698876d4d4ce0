// Stand-in for NeoForge's event bus implementation (the loader can't be had here).
package net.neoforged.bus;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Listener<T> listener) {
        listeners.add(Map.entry(eventType(listener), (Consumer<Event>) listener));
    }

    @Override
    public void post(Event event) {
        // Listeners run in the order added, with no priorities and no cancellation check, unlike
        // NeoForge's bus.
        for (Map.Entry<Class<?>, Consumer<Event>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) {
                listener.getValue().accept(event);
            }
        }
    }

    /** Reads the parameter type from the lambda's serialized form, e.g. "(Lpkg/SomeEvent;)V". */
    private static Class<?> eventType(Listener<?> listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String signature = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            String type = signature.substring(2, signature.indexOf(';')).replace('/', '.');
            return Class.forName(type, false, listener.getClass().getClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot tell the event type of " + listener, e);
        }
    }
}
