/*
 * Each tick grants movement speed and step height as attribute modifiers, based on how many
 * flow-trim pieces are worn and on the flow config toggle. Under two pieces, or when the toggle is
 * off, both keys are sent with zero and a false flag.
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
 * Flow Pattern :
 * - 2+ pièces : Vitesse progressive via Attribut.
 * - 3+ pièces : Step Height +0.5 via attribut.
 */
public class FlowPatternHandler extends PatternAbility {
    /**
     * Constant key used by every speed call in tick, in both the granting branch and the clearing
     * branch, so they all refer to the same modifier.
     */
    public static final Identifier FLOW_SPEED = Identifier.fromNamespaceAndPath("trimresonance", "flow_speed");
    /**
     * Separate key for the step-height modifier, so step height can be granted or zeroed without
     * touching the speed key.
     */
    public static final Identifier FLOW_STEP = Identifier.fromNamespaceAndPath("trimresonance", "flow_step");

    @Override 
    public String getPatternId() { 
        return "minecraft:flow"; 
    }
    
    @Override 
    public void tick(Player player, int count) {
        boolean enabled = ConfigManager.getConfig().patterns.flow.enabled;
        
        if (enabled && count >= 2) {
            // The bonus grows linearly with count. With speedPerPiece 0.05 and three pieces it is
            // 0.15, and ADD_MULTIPLIED_TOTAL then scales final speed by 1.15.
            double bonus = ConfigManager.getConfig().patterns.flow.speedPerPiece * count;
            AttributeManager.updateAttribute(player, Attributes.MOVEMENT_SPEED, FLOW_SPEED, bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, true);
            
            // S'assurer que le stepHeight est à 0.0 si moins de 3 pièces
            if (count >= 3) {
                // A flat ADD_VALUE of 0.5 is used for any count from three up, so four pieces give
                // the same step height as three.
                AttributeManager.updateAttribute(player, Attributes.STEP_HEIGHT, FLOW_STEP, 0.5, AttributeModifier.Operation.ADD_VALUE, true);
            } else {
                AttributeManager.updateAttribute(player, Attributes.STEP_HEIGHT, FLOW_STEP, 0.0, AttributeModifier.Operation.ADD_VALUE, false);
            }
        } else {
            // One path covers both the disabled toggle and fewer than two pieces, sending zero
            // with a false flag for both keys.
            AttributeManager.updateAttribute(player, Attributes.MOVEMENT_SPEED, FLOW_SPEED, 0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, false);
            AttributeManager.updateAttribute(player, Attributes.STEP_HEIGHT, FLOW_STEP, 0.0, AttributeModifier.Operation.ADD_VALUE, false);
        }
    }
}
