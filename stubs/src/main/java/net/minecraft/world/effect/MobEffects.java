// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (the game can't be had here): the effects the mod grants.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Each holder wraps a bare MobEffect under a key with no registry behind it; Minecraft registers
 * the effects, each with a category, a color and, for some, attribute modifiers.
 */
public final class MobEffects {
    public static final Holder<MobEffect> ABSORPTION = Holder.reference("absorption", new MobEffect());
    public static final Holder<MobEffect> CONDUIT_POWER = Holder.reference("conduit_power", new MobEffect());
    public static final Holder<MobEffect> DOLPHINS_GRACE = Holder.reference("dolphins_grace", new MobEffect());
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.reference("fire_resistance", new MobEffect());
    public static final Holder<MobEffect> HASTE = Holder.reference("haste", new MobEffect());
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = Holder.reference("hero_of_the_village", new MobEffect());
    public static final Holder<MobEffect> INVISIBILITY = Holder.reference("invisibility", new MobEffect());
    public static final Holder<MobEffect> JUMP_BOOST = Holder.reference("jump_boost", new MobEffect());
    public static final Holder<MobEffect> LUCK = Holder.reference("luck", new MobEffect());
    public static final Holder<MobEffect> NIGHT_VISION = Holder.reference("night_vision", new MobEffect());
    public static final Holder<MobEffect> REGENERATION = Holder.reference("regeneration", new MobEffect());
    public static final Holder<MobEffect> RESISTANCE = Holder.reference("resistance", new MobEffect());
    public static final Holder<MobEffect> SATURATION = Holder.reference("saturation", new MobEffect());
    public static final Holder<MobEffect> SLOW_FALLING = Holder.reference("slow_falling", new MobEffect());
    public static final Holder<MobEffect> SPEED = Holder.reference("speed", new MobEffect());
    public static final Holder<MobEffect> STRENGTH = Holder.reference("strength", new MobEffect());
    public static final Holder<MobEffect> WATER_BREATHING = Holder.reference("water_breathing", new MobEffect());

    private MobEffects() {
    }
}
