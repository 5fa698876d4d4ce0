package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * WAYFINDER : 
 * - 2p : Luck I
 * - 4p : Luck II + Saturation I.
 */
public class WayfinderPatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:wayfinder"; }

    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.wayfinder.enabled;
        boolean trigger2p = enabled && count >= 2;

        // 2 pièces ou 3 : Luck I (Luck II à 4 pièces)
        StatusEffectHelper.syncEffect(player, MobEffects.LUCK, (count >= 4 ? 1 : 0), trigger2p);

        // S'il arrive à 4 pièces : Saturation
        boolean apply4p = trigger2p && count >= 4;
        // Saturation at 4 pieces restores hunger continuously while it stays active.
        StatusEffectHelper.syncEffect(player, MobEffects.SATURATION, 0, apply4p);
    }
}
