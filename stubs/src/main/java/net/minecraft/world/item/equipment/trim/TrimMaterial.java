// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.TrimMaterial (the game can't be had here).
package net.minecraft.world.item.equipment.trim;

public class TrimMaterial {
}
