// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.TrimPattern (the game can't be had here).
package net.minecraft.world.item.equipment.trim;

public class TrimPattern {
}
