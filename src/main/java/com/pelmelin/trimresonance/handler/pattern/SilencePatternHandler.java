package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * SILENCE Pattern :
 * - 2p : Invisibilité en sneak.
 * - 4p : Speed en sneak.
 */
public class SilencePatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:silence"; }

    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.silence.enabled;
        
        // Speed requires the same sneak condition as invisibility, plus 4 pieces.
        boolean reqTwo = enabled && count >= 2;
        
        // 1. INVISIBILITÉ : 2 pièces, uniquement si accroupi (Sneak)
        boolean activate2 = reqTwo && player.isShiftKeyDown();
        // Releasing sneak removes invisibility on the next tick.
        StatusEffectHelper.syncEffect(player, MobEffects.INVISIBILITY, 0, activate2);

        // 2. À 4 pièces, on active aussi la Rapidité I en sneak
        StatusEffectHelper.syncEffect(player, MobEffects.SPEED, 0, activate2 && count >= 4);
    }
}
