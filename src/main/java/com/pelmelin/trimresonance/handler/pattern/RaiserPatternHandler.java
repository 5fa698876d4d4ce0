/*
 * Each tick adds flat attack damage for wearers of two or more raiser-trim pieces, scaled by a
 * configured per-piece value and keyed by RAISER_DMG. Otherwise it sends that same key with zero
 * and a false flag.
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
 * Raiser Pattern : bonus d'Attaque configurable par pièce (via Attribut).
 */
public class RaiserPatternHandler extends PatternAbility {
    public static final Identifier RAISER_DMG = Identifier.fromNamespaceAndPath("trimresonance", "raiser_damage");

    @Override 
    public String getPatternId() { 
        return "minecraft:raiser"; 
    }
    
    @Override 
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.raiser.enabled;
        
        if (enabled && count >= 2) {
            // All worn pieces count toward the bonus. With damagePerPiece 0.5, four pieces give
            // 2.0 extra damage, while one piece gives nothing because the branch needs two.
            double dmgBonus = ConfigManager.getConfig().patterns.raiser.damagePerPiece * count;
            AttributeManager.updateAttribute(player, Attributes.ATTACK_DAMAGE, RAISER_DMG, dmgBonus, AttributeModifier.Operation.ADD_VALUE, true);
        } else {
            // This one call handles both the disabled toggle and fewer than two pieces.
            AttributeManager.updateAttribute(player, Attributes.ATTACK_DAMAGE, RAISER_DMG, 0, AttributeModifier.Operation.ADD_VALUE, false);
        }
    }
}
