package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;

/**
 * Dune Pattern :
 * - 2 pièces : Résistance au Feu en biome chaud (temp >= 1.0).
 * - 4 pièces : Slow Falling en plus dans ces biomes.
 */
public class DunePatternHandler extends PatternAbility {

    @Override 
    public String getPatternId() { 
        return "minecraft:dune"; 
    }
    
    /**
     * Both effects share the hot-biome check, so Slow Falling never appears without Fire
     * Resistance.
     */
    @Override 
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.dune.enabled;
        boolean active = enabled && count >= 2;
        
        // Vérification du biome via sa température de base (temperature >= 1.0f)
        boolean inHotBiome = active && player.level().getBiome(player.blockPosition()).value().getBaseTemperature() >= 1.0f;
        
        // Application de l'effet Fire Resistance dans un biome chaud
        StatusEffectHelper.syncEffect(player, MobEffects.FIRE_RESISTANCE, 0, inHotBiome);
        
        // Application du Slow Falling à 4 pièces dans un biome chaud
        StatusEffectHelper.syncEffect(player, MobEffects.SLOW_FALLING, 0, inHotBiome && count >= 4);
    }
}
