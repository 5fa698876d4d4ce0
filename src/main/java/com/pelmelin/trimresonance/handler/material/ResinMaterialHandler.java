package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import net.minecraft.world.entity.player.Player;

/**
 * résine : Tes attaques au corps-à-corps sont plus violentes si tu es accroupi (Sneak).
 */
public class ResinMaterialHandler extends MaterialAbility {

    @Override
    public String getMaterialId() { return "minecraft:resin"; }

    /**
     * Empty because this bonus is read on demand through getSneakMeleeMultiplier rather than
     * applied each tick.
     */
    @Override
    public void tick(Player player, int count) {
    }

    /**
     * Multiplier for sneaking melee hits; returns 1.0 (no change) when the master switch or resin
     * toggle is off, or when count is zero or negative. Example: 0.15 per piece with 4 pieces
     * gives 1.6.
     */
    public static float getSneakMeleeMultiplier(Player player, int count) {
        TrimConfig config = ConfigManager.getConfig();
        if (!config.general.masterEnable || !config.materials.resin.enabled || count <= 0) return 1.0f;

        if (player.isShiftKeyDown()) {
            // Bonus configurable par pièce (ex: 0.15 soit 15% par pièce)
            double bonus = config.materials.resin.damageMultiplierPerPiece * count;
            // The bonus grows linearly with no cap, so a large per-piece value scales damage
            // without limit.
            return (float) (1.0 + bonus); 
        }
        return 1.0f;
    }
}
