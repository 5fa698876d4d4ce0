// Stand-in for NeoForge's net.neoforged.bus.api.Event (the loader can't be had here): the base of every event.
package net.neoforged.bus.api;

public abstract class Event {
}
