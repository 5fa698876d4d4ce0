// Stand-in for Minecraft's net.minecraft.world.phys.HitResult (the game can't be had here): what a projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}
