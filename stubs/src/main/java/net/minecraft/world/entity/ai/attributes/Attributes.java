// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes (the game can't be had here): the attributes the mod changes, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = Holder.reference("armor", new Attribute(0.0));
    public static final Holder<Attribute> ARMOR_TOUGHNESS = Holder.reference("armor_toughness", new Attribute(0.0));
    /**
     * In the game this attribute's own default is 2.0; 1.0 is only a player's base value.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.reference("attack_damage", new Attribute(1.0));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.reference("attack_speed", new Attribute(4.0));
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.reference("knockback_resistance", new Attribute(0.0));
    public static final Holder<Attribute> MAX_HEALTH = Holder.reference("max_health", new Attribute(20.0));
    public static final Holder<Attribute> MINING_EFFICIENCY = Holder.reference("mining_efficiency", new Attribute(0.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.reference("movement_speed", new Attribute(0.1));
    public static final Holder<Attribute> STEP_HEIGHT = Holder.reference("step_height", new Attribute(0.6));

    private Attributes() {
    }
}
