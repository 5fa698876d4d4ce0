/*
 * Server-side particle shapes drawn around a player: a flat ring at the feet, a burst at mid-body,
 * a loose ambient cloud and a vertical column. Every helper returns without effect unless the
 * player is in a ServerLevel, because only that type can broadcast particles to clients.
 */
package com.pelmelin.trimresonance.handler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class ParticleHelper {

    public static void spawnRing(Player player, net.minecraft.core.particles.SimpleParticleType type, int count, double radius) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        for (int i = 0; i < count; i++) {
            // Splits the full circle evenly, e.g. count 16 gives a step of about 0.393 radians
            // (22.5 degrees); count must be positive or nothing is drawn.
            double angle = 2 * Math.PI / count * i;
            double x = player.getX() + radius * Math.cos(angle);
            double z = player.getZ() + radius * Math.sin(angle);
            double y = player.getY() + 0.1;

            // One particle per point with a slight upward spread and low speed, so the ring drifts
            // up a little rather than scattering.
            serverLevel.sendParticles(type, x, y, z, 1, 0, 0.05, 0, 0.01);
        }
    }

    public static void spawnBurst(Player player, net.minecraft.core.particles.SimpleParticleType type, int count) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        // Half the hitbox height centres the burst on the body whatever the player's pose.
        double y = player.getY() + player.getBbHeight() / 2;
        serverLevel.sendParticles(type, player.getX(), y, player.getZ(), count, 0.4, 0.4, 0.4, 0.05);
    }

    public static void spawnAmbient(Player player, net.minecraft.core.particles.SimpleParticleType type, int count) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        double y = player.getY() + 1.0;
        serverLevel.sendParticles(type, player.getX(), y, player.getZ(), count, 0.5, 0.8, 0.5, 0.0);
    }

    public static void spawnColumn(Player player, net.minecraft.core.particles.SimpleParticleType type, int count) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        for (int i = 0; i < count; i++) {
            // Particles are stacked 0.3 blocks apart, e.g. count 8 reaches 2.1 blocks above the
            // feet.
            double y = player.getY() + (i * 0.3);
            serverLevel.sendParticles(type, player.getX(), y, player.getZ(), 1, 0.15, 0.0, 0.15, 0.02);
        }
    }
}
