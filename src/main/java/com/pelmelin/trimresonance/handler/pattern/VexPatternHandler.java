package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * VEX : 
 * - 2p : Speed.
 * - 4p : Resistance.
 */
public class VexPatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:vex"; }

    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.vex.enabled;
        // Computed once and reused, so the four-piece Resistance can only be active when the
        // toggle and the two-piece condition also hold.
        boolean trigger2p = enabled && count >= 2;

        // 2 pièces : Speed
        StatusEffectHelper.syncEffect(player, MobEffects.SPEED, 0, trigger2p);

        // 4 pièces : Resistance
        StatusEffectHelper.syncEffect(player, MobEffects.RESISTANCE, 0, trigger2p && count >= 4);
    }
}
