package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * WARD : 
 * - 2p : Résistance I.
 * - 4p : Absorption I.
 */
public class WardPatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:ward"; }

    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.ward.enabled;
        // Shared gate for both effects, so with the toggle off or fewer than two pieces both are
        // sent with a false flag on the same tick.
        boolean trigger2p = enabled && count >= 2;

        // 2 pièces : Résistance I
        StatusEffectHelper.syncEffect(player, MobEffects.RESISTANCE, 0, trigger2p);

        // 4 pièces : Absorption I
        StatusEffectHelper.syncEffect(player, MobEffects.ABSORPTION, 0, trigger2p && count >= 4);
    }
}
