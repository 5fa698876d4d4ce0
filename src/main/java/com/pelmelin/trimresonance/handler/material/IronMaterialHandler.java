/*
 * Iron trim bonus: a mining-efficiency modifier while any iron-trimmed piece is worn. With the
 * full set of four pieces, and when the config allows it, the wearer also gets an infinite Haste
 * effect.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.handler.AttributeManager;
import com.pelmelin.trimresonance.handler.StatusEffectHelper;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class IronMaterialHandler extends MaterialAbility {
    public static final Identifier IRON_MASTERY = Identifier.fromNamespaceAndPath("trimresonance", "iron_mining_efficiency");

    @Override
    public String getMaterialId() {
        return "minecraft:iron";
    }

    @Override
    public void tick(Player player, int pieces) {
        TrimConfig config = ConfigManager.getConfig();
        boolean active = config.general.masterEnable && config.materials.iron.enabled && pieces > 0;

        // Forced to 0.0 when inactive, so the modifier is switched off with no amount.
        double mastery = active ? (config.materials.iron.miningPerPiece + (pieces * pieces)) : 0.0;
        AttributeManager.updateAttribute(player, Attributes.MINING_EFFICIENCY, IRON_MASTERY, mastery, AttributeModifier.Operation.ADD_VALUE, active);

        // Requires all four pieces; any fewer, including the 0-piece cleanup tick, leads
        // syncEffect to remove Haste.
        boolean wantsHaste = active && config.materials.iron.grantsHaste && pieces >= 4;
        // Amplifier 1 is Haste II, shown as ambient with no particles but with an icon.
        StatusEffectHelper.syncEffect(player, MobEffects.HASTE, 1, wantsHaste, true, false, true);
    }
}
