/*
 * Keeps a status effect on a player in sync with a boolean each tick: the effect is removed when
 * inactive. When active it is (re)applied with infinite duration, but only if the current instance
 * differs in some way.
 */
package com.pelmelin.trimresonance.handler;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public final class StatusEffectHelper {
    private StatusEffectHelper() {}

    public static void syncEffect(Player player, Holder<MobEffect> effect, int amplifier, boolean active) {
        // Defaults to not ambient, no particles and a visible icon.
        syncEffect(player, effect, amplifier, active, false, false, true);
    }

    public static void syncEffect(Player player, Holder<MobEffect> effect, int amplifier, boolean active, boolean ambient, boolean showParticles, boolean showIcon) {
        MobEffectInstance current = player.getEffect(effect);

        if (!active) {
            if (current != null) {
                player.removeEffect(effect);
            }
            return;
        }

        // Skipping the re-add when nothing differs avoids replacing the effect every tick. A
        // finite duration, e.g. from a potion, counts as a difference and is overwritten by the
        // infinite one.
        boolean needsUpdate = current == null
                || current.getAmplifier() != amplifier
                || current.getDuration() != -1
                || current.isAmbient() != ambient
                || current.isVisible() != showParticles
                || current.showIcon() != showIcon;

        if (needsUpdate) {
            player.addEffect(new MobEffectInstance(effect, -1, amplifier, ambient, showParticles, showIcon));
        }
    }
}
