/*
 * Raises the experience points a player receives according to the number of quartz trim pieces. On
 * each boosted gain it also lets the advancement tracker check the player's level.
 */
package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.TrimHandler;

import java.util.Map;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Player.class)
public abstract class PlayerExperienceMixin {

    /**
     * Rewrites the int argument of giveExperiencePoints on entry, so the boosted value is what the
     * method body adds.
     */
    @ModifyVariable(method = "giveExperiencePoints", at = @At("HEAD"), argsOnly = true)
    private int modifyExperienceGain(int experience) {
        if (!ConfigManager.getConfig().general.masterEnable || !ConfigManager.getConfig().materials.quartz.enabled) return experience;

        Player player = (Player) (Object) this;
        Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);
        int quartzPieces = materials.getOrDefault("minecraft:quartz", 0);

        if (quartzPieces <= 0) return experience;

        if (ConfigManager.getConfig().materials.quartz.enabled) {
            double multiplier = 1.0 + (ConfigManager.getConfig().materials.quartz.xpBonusPerPiece * quartzPieces);
            // Rounding up means any positive gain with a positive bonus grows by at least one
            // point. A 0.1 bonus on 2 pieces gives a multiplier of 1.2, so 7 points become
            // ceil(8.4) = 9.
            int boostedExperience = (int) Math.ceil(experience * multiplier);

            if (player instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                com.pelmelin.trimresonance.advancement.ResonanceTracker.checkLevel(serverPlayer, quartzPieces);
            }

            return boostedExperience;
        }

        return experience;
    }
}
