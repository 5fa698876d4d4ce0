package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * EYE : 
 * - 2p : Vision nocturne si l'environnement est sombre.
 * - 4p : Effet 'Héros du Village' en extérieur (le jour, ciel visible).
 */
public class EyePatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:eye"; }

    /**
     * Night vision needs 2 pieces; Hero of the Village needs 4, daylight and open sky.
     */
    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.eye.enabled;
        boolean active = enabled && count >= 2;

        // --- 1. VISION NOCTURNE (niveau de lumière à la position du joueur <= 7) ---
        boolean isDark = active && player.level().getMaxLocalRawBrightness(player.blockPosition()) <= 7;
        StatusEffectHelper.syncEffect(player, MobEffects.NIGHT_VISION, 0, isDark);

        // --- 2. HÉROS DU VILLAGE (Vérification du jour + ciel visible au-dessus du joueur) ---
        boolean dayWithSkyAbove = active && count >= 4 && player.level().isBrightOutside() && player.level().canSeeSky(player.blockPosition());
        StatusEffectHelper.syncEffect(player, MobEffects.HERO_OF_THE_VILLAGE, 0, dayWithSkyAbove);
    }
}
