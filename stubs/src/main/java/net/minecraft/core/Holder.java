// Stand-in for Minecraft's net.minecraft.core.Holder (the game can't be had here): a value with its registry key, if registered.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record Holder<T>(T value, Optional<ResourceKey<T>> unwrapKey) {
    /** A registered value, keyed minecraft:path. */
    public static <T> Holder<T> reference(String path, T value) {
        return new Holder<>(value, Optional.of(new ResourceKey<>(Identifier.withDefaultNamespace(path))));
    }

    /** An unregistered value, with no key. */
    public static <T> Holder<T> direct(T value) {
        return new Holder<>(value, Optional.empty());
    }
}
