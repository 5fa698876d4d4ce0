/*
 * Scales a player's melee damage by replacing the call in Player.attack that hurts the target. A
 * resin multiplier is applied first, then an amethyst multiplier, and the result is passed on.
 * Because the original call is replaced, every path here must call hurtOrSimulate itself, or the
 * attack would deal nothing.
 */
package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.handler.TrimHandler;

import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Player.class)
public abstract class PlayerAttackMixin {

    @Redirect(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurtOrSimulate(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
    private boolean modifyAttackDamage(Entity target, DamageSource source, float orig) {
        TrimConfig config = ConfigManager.getConfig();
        if (!config.general.masterEnable) return target.hurtOrSimulate(source, orig);

        Player player = (Player) (Object) this;
        Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);
        float damage = orig;

        // 1. RESIN
        if (config.materials.resin.enabled) {
            int resinPieces = materials.getOrDefault("minecraft:resin", 0);
            if (resinPieces > 0) {
                // Resin runs first, so the amethyst handler receives the resin-adjusted damage.
                // With multipliers of 1.5 and 1.2, 10 damage becomes 15 and then 18.
                damage *= com.pelmelin.trimresonance.handler.material.ResinMaterialHandler.getSneakMeleeMultiplier(player, resinPieces);
            }
        }

        // 2. AMETHYST
        if (config.materials.amethyst.enabled) {
            // The amethyst handler's return value is used as a factor on damage, not as the new
            // damage.
            int amethystPieces = materials.getOrDefault("minecraft:amethyst", 0);
            if (amethystPieces > 0) {
                // Modify the damage value that is about to be redirected to the target!
                damage *= com.pelmelin.trimresonance.handler.material.AmethystMaterialHandler.handleOutgoingDamage(player, amethystPieces, damage);
            }
        }

        // Apply the collectively modified damage and return the boolean
        return target.hurtOrSimulate(source, damage);
    }
}
