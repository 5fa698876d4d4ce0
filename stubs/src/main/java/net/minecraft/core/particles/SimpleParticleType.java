// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (the game can't be had here; no renderer).
package net.minecraft.core.particles;

public class SimpleParticleType {
}
