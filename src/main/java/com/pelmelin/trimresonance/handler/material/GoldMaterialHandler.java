/*
 * Gold trim bonus: each tick it sets four attribute modifiers (attack damage, movement speed,
 * armour and attack speed) scaled by the number of gold-trimmed pieces. Gold can optionally be
 * limited to daylight under open sky in the Overworld. All four modifiers are switched together by
 * a single active flag.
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
import net.minecraft.world.level.Level;

public class GoldMaterialHandler extends MaterialAbility {
    /**
     * Fixed ids are passed on every tick and on removal, so each call addresses the same modifier.
     */
    public static final Identifier GOLD_DMG = Identifier.fromNamespaceAndPath("trimresonance", "gold_attack_damage");
    public static final Identifier GOLD_SPD = Identifier.fromNamespaceAndPath("trimresonance", "gold_speed");
    public static final Identifier GOLD_ARMOR = Identifier.fromNamespaceAndPath("trimresonance", "gold_armor");
    public static final Identifier GOLD_ATK_SPD = Identifier.fromNamespaceAndPath("trimresonance", "gold_attack_speed");

    @Override
    public String getMaterialId() {
        return "minecraft:gold";
    }

    @Override
    public void tick(Player player, int pieces) {
        TrimConfig config = ConfigManager.getConfig();
        // The tick handler sends 0 pieces when gold is taken off, which makes this false and
        // switches every modifier off.
        boolean active = config.general.masterEnable && config.materials.gold.enabled && pieces > 0;

        // With the restriction on, all three must hold, e.g. four pieces in the Nether or under a
        // roof still leave gold inactive.
        if (active && config.materials.gold.daytimeRestriction) {
            active = player.level().isBrightOutside() &&
                    player.level().dimension() == Level.OVERWORLD &&
                    player.level().canSeeSky(player.blockPosition());
        }

        // Amounts scale linearly with pieces and are passed even when inactive, along with
        // active=false so the modifier is switched off.
        AttributeManager.updateAttribute(player, Attributes.ATTACK_DAMAGE, GOLD_DMG, config.materials.gold.damagePerPiece * pieces, AttributeModifier.Operation.ADD_VALUE, active);
        // ADD_MULTIPLIED_BASE adds a fraction of base speed, e.g. 0.05 per piece with 2 pieces
        // gives +10%.
        AttributeManager.updateAttribute(player, Attributes.MOVEMENT_SPEED, GOLD_SPD, config.materials.gold.speedPerPiece * pieces, AttributeModifier.Operation.ADD_MULTIPLIED_BASE, active);
        AttributeManager.updateAttribute(player, Attributes.ARMOR, GOLD_ARMOR, config.materials.gold.armorPerPiece * pieces, AttributeModifier.Operation.ADD_VALUE, active);
        AttributeManager.updateAttribute(player, Attributes.ATTACK_SPEED, GOLD_ATK_SPD, config.materials.gold.attackSpeedPerPiece * pieces, AttributeModifier.Operation.ADD_VALUE, active);
    }
}
