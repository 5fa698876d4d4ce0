// Stand-in for Minecraft's net.minecraft.resources.ResourceKey (the game can't be had here): the id of a registered thing.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}
