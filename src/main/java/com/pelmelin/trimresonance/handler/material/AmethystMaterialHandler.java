/*
 * Amethyst trim effects that are resolved per hit rather than per tick. One static method rolls a
 * chance, scaled by piece count, to negate incoming damage. Another rolls a separate chance to
 * multiply outgoing damage. A successful roll plays a resonance sound and draws a witch particle
 * ring around the wearer.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.handler.ParticleHelper;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class AmethystMaterialHandler extends MaterialAbility {

    @Override
    public String getMaterialId() {
        return "minecraft:amethyst";
    }

    public static boolean handleIncomingDamage(Player player, int pieces) {
        TrimConfig config = ConfigManager.getConfig();
        // Returning false means the damage is not negated.
        if (!config.general.masterEnable || !config.materials.amethyst.enabled) return false;

        // Chance grows linearly with pieces, e.g. 0.05 per piece and 3 pieces gives 0.15. A value
        // at or above 1 always procs, and 0 pieces never does.
        double negateChance = config.materials.amethyst.negateProcChance * pieces;
        if (ThreadLocalRandom.current().nextDouble() < negateChance) {
            playResonanceSound(player);
            ParticleHelper.spawnRing(player, ParticleTypes.WITCH, 16, 1.2);
            return true;
        }
        return false;
    }

    public static float handleOutgoingDamage(Player player, int pieces, float originalDamage) {
        TrimConfig config = ConfigManager.getConfig();
        // 1.0 is the neutral multiplier, so the caller's damage is left unchanged.
        if (!config.general.masterEnable || !config.materials.amethyst.enabled || pieces == 0) return 1.0f;

        if (ThreadLocalRandom.current().nextDouble() < config.materials.amethyst.damageProcChance * pieces) {
            // E.g. damageMultPerPiece 0.1 with 4 pieces gives 1.4, i.e. 40% more damage.
            float multiplier = (float) (1.0 + (config.materials.amethyst.damageMultPerPiece * pieces));
            playResonanceSound(player);
            ParticleHelper.spawnRing(player, ParticleTypes.WITCH, 16, 1.2);
            return multiplier;
        }
        return 1.0f;
    }

    public static void playResonanceSound(Player player) {
        // Pitch falls in [0.8, 1.2) so repeated procs don't sound identical.
        float pitch = 0.8f + (ThreadLocalRandom.current().nextFloat() * 0.4f);
        // A null player argument makes the sound audible to everyone nearby, the wearer included.
        player.level().playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.0f, pitch);
    }
}
