package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * SNOUT : 
 * - 2p : Résistance au feu dans le Nether.
 * - 4p : Force I dans le Nether.
 */
public class SnoutPatternHandler extends PatternAbility {

    @Override
    public String getPatternId() { return "minecraft:snout"; }

    @Override
    public void tick(Player player, int count) {
        TrimConfig config = ConfigManager.getConfig();
        // Unlike the other patterns here, this one also checks the master switch.
        boolean enabled = config.general.masterEnable && config.patterns.snout.enabled;
        
        boolean trigger2p = enabled && count >= 2;
        // Dimension identity is compared by reference against the Nether key.
        boolean onNether2p = trigger2p && player.level().dimension() == Level.NETHER;

        // 2 pièces : Fire Resistance dans le Nether
        StatusEffectHelper.syncEffect(player, MobEffects.FIRE_RESISTANCE, 0, onNether2p, true, false, true);

        // 4 pièces : Strength I uniquement dans le Nether
        boolean apply4p = onNether2p && count >= 4;
        StatusEffectHelper.syncEffect(player, MobEffects.STRENGTH, 0, apply4p, true, false, true);
    }
}
