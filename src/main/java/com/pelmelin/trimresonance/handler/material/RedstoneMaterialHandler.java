/*
 * Redstone trim bonus: a movement-speed modifier proportional to the number of redstone-trimmed
 * pieces, switched off when none are worn or redstone is disabled.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.handler.AttributeManager;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class RedstoneMaterialHandler extends MaterialAbility {
    public static final Identifier REDSTONE_SPEED_ID = Identifier.fromNamespaceAndPath("trimresonance", "redstone_speed");

    @Override
    public String getMaterialId() {
        return "minecraft:redstone";
    }

    @Override
    public void tick(Player player, int pieces) {
        TrimConfig config = ConfigManager.getConfig();
        boolean active = config.general.masterEnable && config.materials.redstone.enabled && pieces > 0;

        // E.g. speedPerPiece 0.03 with 3 pieces gives 0.09, which under ADD_MULTIPLIED_BASE means
        // +9% of base speed; 0 when inactive.
        double amount = active ? (config.materials.redstone.speedPerPiece * pieces) : 0.0;
        AttributeManager.updateAttribute(player, Attributes.MOVEMENT_SPEED, REDSTONE_SPEED_ID, amount, AttributeModifier.Operation.ADD_MULTIPLIED_BASE, active);
    }
}
