package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * BOLT (Éclair) : 
 * - 2p : Puissance du Conduit dans l'eau ou sous la pluie.
 * - 4p : Puissance du Conduit II.
 */
public class BoltPatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:bolt"; }

    /**
     * The flag is passed even when false so the effect is removed once the player leaves water and
     * rain or drops below 2 pieces.
     */
    @Override
    public void tick(Player player, int count) {
        // Vérification de l'activation dans la config
        boolean enabled = ConfigManager.getConfig().patterns.bolt.enabled;
        
        // Condition minimale (2 pièces) + eau ou pluie
        boolean active2 = enabled && count >= 2 && player.isInWaterOrRain();

        // Puissance du Conduit (niveau II à 4 pièces)
        StatusEffectHelper.syncEffect(player, MobEffects.CONDUIT_POWER, count >= 4 ? 1 : 0, active2);
    }
}
