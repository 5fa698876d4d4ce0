// Stand-in for Minecraft's net.minecraft.tags.TagKey (the game can't be had here): the id of a tag.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey(Identifier location) {
}
