// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.ArmorTrim (the game can't be had here): a trim's material and pattern.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Holder;

public record ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) {
}
