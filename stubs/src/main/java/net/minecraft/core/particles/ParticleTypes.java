// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (the game can't be had here; no renderer).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType WITCH = new SimpleParticleType();

    private ParticleTypes() {
    }
}
