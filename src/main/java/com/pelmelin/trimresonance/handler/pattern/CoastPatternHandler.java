package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Coast Pattern :
 * - 2 pièces : Dolphin's Grace sous l'eau.
 * - 3 et 4 pièces : Dolphin's Grace amplifié.
 */
public class CoastPatternHandler extends PatternAbility {
    
    @Override 
    public String getPatternId() { 
        return "minecraft:coast"; 
    }
    
    /**
     * Requires at least 2 pieces and full submersion; the same call removes the effect when those
     * stop holding.
     */
    @Override 
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.coast.enabled;
        boolean active = enabled && count >= 2 && player.isUnderWater();
        
        // Amplificateur : nombre de pièces au-delà de 2, plafonné à 2
        int amp = Math.min(count - 2, 2); 
        
        StatusEffectHelper.syncEffect(player, MobEffects.DOLPHINS_GRACE, amp, active);
    }
}
