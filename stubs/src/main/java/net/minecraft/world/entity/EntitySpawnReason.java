// Stand-in for Minecraft's net.minecraft.world.entity.EntitySpawnReason (the game can't be had here).
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    TRIGGERED
}
