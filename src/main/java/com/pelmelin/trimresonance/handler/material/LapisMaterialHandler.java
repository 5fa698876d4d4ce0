/*
 * Lapis trim experience magnet: once enough lapis-trimmed pieces are worn, each tick it nudges
 * nearby experience orbs toward the wearer's mid-body. The nudge is stronger the closer an orb is.
 * Nothing is kept between ticks, so there is nothing to undo when the trim is removed.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import java.util.List;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class LapisMaterialHandler extends MaterialAbility {

    @Override
    public String getMaterialId() {
        return "minecraft:lapis";
    }

    @Override
    public void tick(Player player, int pieces) {
        TrimConfig config = ConfigManager.getConfig();
        if (!config.general.masterEnable || !config.materials.lapis.enabled) return;
        // Below the configured piece count, including the 0-piece cleanup tick, the method simply
        // does nothing.
        if (pieces < config.materials.lapis.requiredPieces) return;

        // Pull nearby experience orbs toward the player, stronger when closer
        double range = config.materials.lapis.magnetRange;
        // The inflated box is a cube, so it can contain orbs in its corners that the distance
        // check below rejects.
        AABB box = player.getBoundingBox().inflate(range, range, range);
        List<ExperienceOrb> orbs = player.level().getEntitiesOfClass(ExperienceOrb.class, box, e -> true);

        for (ExperienceOrb orb : orbs) {
            double dx = player.getX() - orb.getX();
            double dy = player.getY() + (player.getBbHeight() / 2.0) - orb.getY();
            double dz = player.getZ() - orb.getZ();
            double distSq = dx * dx + dy * dy + dz * dz;

            // Keeps only orbs inside a sphere of the given range, so pull never goes negative.
            if (distSq < (range * range)) {
                double dist = Math.sqrt(distSq);
                // Pull fades linearly to zero at the edge, e.g. range 8 and distance 2 gives 0.05
                // × 0.75 = 0.0375. Because it multiplies the full offset, that orb is pushed about
                // 0.075 blocks per tick.
                double pull = 0.05 * (1.0 - dist / range);
                orb.push(dx * pull, dy * pull, dz * pull);
            }
        }
    }
}
