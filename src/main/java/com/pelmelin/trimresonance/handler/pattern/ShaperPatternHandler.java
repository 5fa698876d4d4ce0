package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.AttributeManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Shaper Pattern :
 * - 2+ pièces : Célérité I (Haste) via Mob Effect + Efficacité Minière (+2 par pièce) via Attribut.
 * - 4 pièces : Célérité II via Mob Effect.
 */
public class ShaperPatternHandler extends PatternAbility {
    public static final Identifier SHAPER_MINING = Identifier.fromNamespaceAndPath("trimresonance", "shaper_mining");

    @Override
    public String getPatternId() { 
        return "minecraft:shaper"; 
    }
    
    @Override
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.shaper.enabled;
        
        // Haste and mining efficiency are set or removed together, so one is never left without
        // the other.
        if (enabled && count >= 2) {
            // 1. Haste via Mob Effect (Célérité I à 2-3p, II à 4p)
            int amplifier = (count >= 4) ? 1 : 0;
            // This Haste shares its effect type with Tide's, and both call syncEffect, so they can
            // overwrite or remove each other.
            StatusEffectHelper.syncEffect(player, MobEffects.HASTE, amplifier, true);

            // 2. Efficacité minière progressive (+2 d'efficacité base par pièce, soit +4 à 2p, +6 à 3p, +8 à 4p)
            double efficBonus = 2.0 * count;
            // The per-piece amount of 2.0 is fixed in code, not read from config.
            AttributeManager.updateAttribute(player, Attributes.MINING_EFFICIENCY, SHAPER_MINING, efficBonus, AttributeModifier.Operation.ADD_VALUE, true);
        } else {
            // Nettoyage total des effets si moins de 2 pièces
            AttributeManager.updateAttribute(player, Attributes.MINING_EFFICIENCY, SHAPER_MINING, 0, AttributeModifier.Operation.ADD_VALUE, false);
            // Passing false removes Haste whatever amplifier was previously applied.
            StatusEffectHelper.syncEffect(player, MobEffects.HASTE, 0, false);
        }
    }
}
