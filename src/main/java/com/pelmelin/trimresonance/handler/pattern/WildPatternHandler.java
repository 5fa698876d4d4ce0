/*
 * Each tick requests Regeneration for an injured wearer of two or more wild-trim pieces, at level
 * II from four pieces. The effect is synced through StatusEffectHelper and gated by the wild
 * config toggle.
 */
package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * WILD : 
 * - 2p : Régénération si vie < 100%.
 * - 4p : Soin plus rapide (Régénération II).
 */
public class WildPatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:wild"; }

    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.wild.enabled;
        // The flag turns false once health reaches max, so regeneration is only requested while
        // injured. At four pieces the amplifier is 1, which gives Regeneration II.
        boolean regenActive = enabled && count >= 2 && player.getHealth() < player.getMaxHealth();

        // 2 pièces : Régénération basique quand blessé
        StatusEffectHelper.syncEffect(player, MobEffects.REGENERATION, (count >= 4 ? 1 : 0), regenActive);
    }
}
