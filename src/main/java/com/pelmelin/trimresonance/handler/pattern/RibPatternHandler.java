/*
 * Each tick grants rib-trim bonuses through attribute modifiers: extra max health scaled by piece
 * count from two pieces, and a fixed knockback resistance at four. Both keys, RIB_HP and RIB_KB,
 * are sent every tick, with zero and a false flag whenever their threshold or the config toggle is
 * not met.
 */
package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.AttributeManager;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Rib Pattern :
 * - 2+ pièces : points de vie max configurables par pièce via Attribut.
 * - 4 pièces : +0.50 de Résistance au Recul (Knockback Resistance) via Attribut.
 */
public class RibPatternHandler extends PatternAbility {
    /**
     * Key for the max-health modifier, shared by the granting call and both clearing calls.
     */
    public static final Identifier RIB_HP = Identifier.fromNamespaceAndPath("trimresonance", "rib_health");
    /**
     * Key for the knockback-resistance modifier, kept apart from RIB_HP so each bonus can be
     * switched on and off alone.
     */
    public static final Identifier RIB_KB = Identifier.fromNamespaceAndPath("trimresonance", "rib_knockback_resist");

    @Override 
    public String getPatternId() { 
        return "minecraft:rib"; 
    }
    
    @Override 
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.rib.enabled;

        // The health bonus needs two pieces. Knockback resistance is nested inside this branch, so
        // it also requires the toggle.
        if (enabled && count >= 2) {
            // 1. Points de vie maximums (valeur configurable par pièce)
            double hpBonus = ConfigManager.getConfig().patterns.rib.healthPerPiece * count;
            // With healthPerPiece 2.0 and three pieces the modifier is 6.0, which is three extra
            // hearts because one heart is two health points.
            AttributeManager.updateAttribute(player, Attributes.MAX_HEALTH, RIB_HP, hpBonus, AttributeModifier.Operation.ADD_VALUE, true);
            
            // 2. Résistance au Recul (Knockback Resistance) à 4 pièces
            if (count >= 4) {
                // L'Attribut KNOCKBACK_RESISTANCE est compris entre 0.0 et 1.0 (0.5 = 50%)
                AttributeManager.updateAttribute(player, Attributes.KNOCKBACK_RESISTANCE, RIB_KB, 0.5, AttributeModifier.Operation.ADD_VALUE, true);
            } else {
                // Two or three pieces keep the health bonus but send the resistance key with zero
                // and a false flag, so going from four pieces to three lowers only knockback
                // resistance.
                AttributeManager.updateAttribute(player, Attributes.KNOCKBACK_RESISTANCE, RIB_KB, 0.0, AttributeModifier.Operation.ADD_VALUE, false);
            }
        } else {
            // A disabled toggle or fewer than two pieces resets both keys together, not just
            // health.
            AttributeManager.updateAttribute(player, Attributes.MAX_HEALTH, RIB_HP, 0.0, AttributeModifier.Operation.ADD_VALUE, false);
            AttributeManager.updateAttribute(player, Attributes.KNOCKBACK_RESISTANCE, RIB_KB, 0.0, AttributeModifier.Operation.ADD_VALUE, false);
        }
    }
}
