package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * SPIRE : 
 * - 2p : Slow Falling passif.
 * - 3p : Jump Boost I.
 * - 4p : Jump Boost II.
 */
public class SpirePatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:spire"; }

    /**
     * Slow Falling at 2 pieces or more, with no condition on situation.
     */
    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.spire.enabled;
        boolean active2p = enabled && count >= 2;
        
        // 1. Slow Falling passif en 2p
        StatusEffectHelper.syncEffect(player, MobEffects.SLOW_FALLING, 0, active2p);

        // 2. Jump Boost à partir de 3 pièces (niveau II à 4 pièces)
        boolean active3p = active2p && count >= 3;
        StatusEffectHelper.syncEffect(player, MobEffects.JUMP_BOOST, (count >= 4 ? 1 : 0), active3p);
    }
}
