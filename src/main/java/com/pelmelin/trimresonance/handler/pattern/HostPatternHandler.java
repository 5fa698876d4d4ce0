package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Host Pattern : 
 * - 2 pièces : Effet passif Slow Falling lorsqu'accroupi (Shift).
 */
public class HostPatternHandler extends PatternAbility {

    @Override 
    public String getPatternId() { 
        return "minecraft:host"; 
    }
    
    @Override 
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.host.enabled;
        // Only works while sneaking, so releasing sneak removes Slow Falling on the next tick.
        boolean active = enabled && count >= 2 && player.isShiftKeyDown();
        
        // Application du Slow Falling via StatusEffectHelper
        // (L'amplificateur est de 0 pour l'effet de Slow Falling de base)
        StatusEffectHelper.syncEffect(player, MobEffects.SLOW_FALLING, 0, active);
    }
}
