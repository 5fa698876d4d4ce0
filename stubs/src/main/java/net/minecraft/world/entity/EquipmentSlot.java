// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot (the game can't be had here): the armor slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD
}
