// Stand-in for Minecraft's net.minecraft.advancements.AdvancementHolder (the game can't be had here): a loaded advancement and its criteria.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Set<String> criteria) {
}
