// Stand-in for Minecraft's net.minecraft.core.Registry (the game can't be had here): values by id.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> entries;

    public Registry(Map<Identifier, T> entries) {
        this.entries = entries;
    }

    public T getValue(Identifier id) {
        return entries.get(id);
    }
}
