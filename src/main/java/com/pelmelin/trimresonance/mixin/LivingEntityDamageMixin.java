/*
 * Adjusts damage aimed at a player by hooking the start of LivingEntity.hurtServer twice. One hook
 * scales the incoming amount down by the number of diamond trim pieces. The other can cancel the
 * hit through the amethyst handler or a netherite dodge roll; otherwise it ends the player's dodge
 * streak and reports explosion hits to the advancement tracker. Both hooks skip non-players and do
 * nothing when the master switch is off, and they read trim counts afresh on every hit.
 */
package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.TrimHandler;
import com.pelmelin.trimresonance.handler.material.AmethystMaterialHandler;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDamageMixin {

    /**
     * Rewrites the first float argument, the damage amount, before the body of hurtServer reads
     * it.
     */
    @ModifyVariable(at = @At("HEAD"), method = "hurtServer", argsOnly = true, ordinal = 0)
    private float trimresonance$modifyIncomingDamage(float amount, @SuppressWarnings("unused") ServerLevel world, net.minecraft.world.damagesource.DamageSource source) {
        if (!ConfigManager.getConfig().general.masterEnable) return amount;
        if ((Object) this instanceof Player player) {
            Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);

            // --- DIAMOND RESISTANCE ---
            if (ConfigManager.getConfig().materials.diamond.enabled) {
                int diamondPieces = materials.getOrDefault("minecraft:diamond", 0);
                // Damage tagged as bypassing resistance is left whole. With 0.05 per piece and 4
                // pieces, the reduction is 0.2 and 10 damage becomes 8.
                if (diamondPieces > 0 && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_RESISTANCE)) {
                    float reduction = (float) (ConfigManager.getConfig().materials.diamond.damageReductionPerPiece * diamondPieces);
                    amount *= (1.0f - reduction);
                }
            }

            return amount;
        }
        return amount;
    }

    /**
     * A return value of false ends hurtServer at once and reports that no damage was dealt.
     */
    @Inject(at = @At("HEAD"), method = "hurtServer", cancellable = true)
    private void trimresonance$onDamage(ServerLevel world, net.minecraft.world.damagesource.DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof Player player) {
            if (!ConfigManager.getConfig().general.masterEnable) return;

            // --- AMETHYST ---
            Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);
            if (ConfigManager.getConfig().materials.amethyst.enabled) {
                int amethystPieces = materials.getOrDefault("minecraft:amethyst", 0);
                // Amethyst is checked first, so a hit it cancels gets no dodge roll and credits no
                // dodge.
                if (amethystPieces > 0 && AmethystMaterialHandler.handleIncomingDamage(player, amethystPieces)) {
                    cir.setReturnValue(false); // Damage Cancelled!
                    return;
                }
            }

            // --- NETHERITE ---
            if (ConfigManager.getConfig().materials.netherite.enabled) {
                int netheritePieces = materials.getOrDefault("minecraft:netherite", 0);
                if (netheritePieces > 0) {
                    float chance = (float) (ConfigManager.getConfig().materials.netherite.dodgePerPiece * netheritePieces);
                    // At 0.02 per piece, 3 pieces give a 0.06 chance. Since nextFloat lies in
                    // [0,1), a chance of 1 or more dodges every hit.
                    if (java.util.concurrent.ThreadLocalRandom.current().nextFloat() < chance) {
                        if (player instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                            com.pelmelin.trimresonance.advancement.ResonanceTracker.onDodge(serverPlayer);
                        }
                        cir.setReturnValue(false); // Damage Cancelled!
                        return;
                    }
                }
            }

            // This is reached only when the hit was not cancelled above, so every hit that gets
            // through here ends the run of consecutive dodges.
            if (player instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                com.pelmelin.trimresonance.advancement.ResonanceTracker.resetDodgeStreak(serverPlayer);
                if (source.is(net.minecraft.tags.DamageTypeTags.IS_EXPLOSION)) {
                    Map<String, Integer> patterns = TrimHandler.getPatternCounts(player);
                    int sentryPieces = patterns.getOrDefault("minecraft:sentry", 0);

                    // The netherite and sentry counts are passed on whether or not those features
                    // are enabled.
                    int netheritePieces = materials.getOrDefault("minecraft:netherite", 0);
                    com.pelmelin.trimresonance.advancement.ResonanceTracker.onSurviveExplosion(serverPlayer, netheritePieces, sentryPieces, amount);
                }
            }
        }
    }
}
