package com.pelmelin.trimresonance.handler.pattern;

import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.AttributeManager;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Sentry Pattern : bonus d'Armure configurable par pièce (Armor Points natifs).
 */
public class SentryPatternHandler extends PatternAbility {
    /**
     * A stable identifier keeps a single armor modifier per player across ticks.
     */
    public static final Identifier SENTRY_ARMOR = Identifier.fromNamespaceAndPath("trimresonance", "sentry_armor");

    @Override 
    public String getPatternId() { 
        return "minecraft:sentry"; 
    }
    
    @Override 
    public void tick(Player player, int count) {
        // Condition de déclenchement (Toggle du fichier de config + 2 pièces requises)
        boolean enabled = ConfigManager.getConfig().patterns.sentry.enabled;
        
        // Example: 1.5 per piece with 4 pieces adds 6 armor points as a flat ADD_VALUE.
        if (enabled && count >= 2) {
            // Points d'armure : valeur par pièce multipliée par le nombre de pièces
            double bonus = ConfigManager.getConfig().patterns.sentry.armorPerPiece * count;
            
            // Calling this every tick with the same identifier refreshes the value, so config
            // changes apply on the next tick.
            AttributeManager.updateAttribute(player, Attributes.ARMOR, SENTRY_ARMOR, bonus, AttributeModifier.Operation.ADD_VALUE, true);
        } else {
            // Nettoyage de l'attribut si le patron est désactivé dans la config
            // ou si le joueur ne porte pas les 2 pièces.
            AttributeManager.updateAttribute(player, Attributes.ARMOR, SENTRY_ARMOR, 0, AttributeModifier.Operation.ADD_VALUE, false);
        }
    }
}
