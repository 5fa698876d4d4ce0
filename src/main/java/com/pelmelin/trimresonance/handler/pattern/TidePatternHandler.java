package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * TIDE : 
 * - 2p : Respiration aquatique (Water Breathing).
 * - 4p : Vitesse de minage sous l'eau (Haste).
 */
public class TidePatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:tide"; }

    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.tide.enabled;
        boolean trigger2p = enabled && count >= 2;

        // 2 pièces : Water Breathing
        StatusEffectHelper.syncEffect(player, MobEffects.WATER_BREATHING, 0, trigger2p);

        // 4 pièces : Haste sous l'eau
        boolean apply4p = trigger2p && count >= 4 && player.isUnderWater();
        // This Haste shares its effect type with Shaper's, so wearing both patterns makes their
        // calls compete each tick.
        StatusEffectHelper.syncEffect(player, MobEffects.HASTE, 0, apply4p);
    }
}
