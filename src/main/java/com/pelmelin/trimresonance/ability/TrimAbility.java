package com.pelmelin.trimresonance.ability;

import net.minecraft.world.entity.player.Player;

/**
 * Loader-independent ability contract used by shared trim resonance logic.
 */
public abstract class TrimAbility {

    /**
     * Called repeatedly while worn; count is the number of matching pieces. Default does nothing.
     */
    public void tick(Player player, int count) {
    }

    /**
     * Default no-op; count is the number of matching pieces when equipped.
     */
    public void onEquip(Player player, int count) {
    }

    public void onUnequip(Player player) {
    }

    public abstract String getIdentifier();
}
