/*
 * Netherite trim bonus: while any netherite-trimmed piece is worn it adds armour and armour
 * toughness modifiers scaled by piece count, plus infinite Fire Resistance. All three are
 * controlled by one active flag, so they switch on and off together.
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

public class NetheriteMaterialHandler extends MaterialAbility {
    public static final Identifier NETH_ARMOR = Identifier.fromNamespaceAndPath("trimresonance", "netherite_armor");
    public static final Identifier NETH_TOUGH = Identifier.fromNamespaceAndPath("trimresonance", "netherite_toughness");

    @Override
    public String getMaterialId() {
        return "minecraft:netherite";
    }

    @Override
    public void tick(Player player, int pieces) {
        TrimConfig config = ConfigManager.getConfig();
        boolean active = config.general.masterEnable && config.materials.netherite.enabled && pieces > 0;

        // Linear in pieces, e.g. armorPerPiece 1.0 with 3 pieces adds 3 armour; with active false
        // the modifier is switched off.
        AttributeManager.updateAttribute(player, Attributes.ARMOR, NETH_ARMOR, config.materials.netherite.armorPerPiece * pieces, AttributeModifier.Operation.ADD_VALUE, active);
        AttributeManager.updateAttribute(player, Attributes.ARMOR_TOUGHNESS, NETH_TOUGH, config.materials.netherite.toughnessPerPiece * pieces, AttributeModifier.Operation.ADD_VALUE, active);

        // Amplifier 0 is Fire Resistance I, ambient, without particles but with an icon. It is
        // removed when active turns false, e.g. on the 0-piece cleanup tick.
        StatusEffectHelper.syncEffect(player, MobEffects.FIRE_RESISTANCE, 0, active, true, false, true);
    }
}
