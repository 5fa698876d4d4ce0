/*
 * Stops certain hostile mobs from choosing a player as a target when that player wears enough
 * pieces of one trim pattern. The hook runs at the start of TargetingConditions.test and, on a
 * match, forces the result to false, so the rest of the targeting checks are skipped. In every
 * other case it leaves the result alone and the normal test decides. Each pattern has its own
 * config switch and covers fixed mob types: dune for husks and strays, eye for evokers and
 * pillagers, host for phantoms, snout for hoglins and piglin brutes, and vex for vexes.
 */
package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.TrimHandler;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.skeleton.Stray;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TargetingConditions.class)
public abstract class TargetPredicateMixin {

    // Hooks into the 4-argument test() method
    @Inject(method = "test", at = @At("HEAD"), cancellable = true)
    private void interceptTargeting(ServerLevel world, LivingEntity baseEntity, LivingEntity targetEntity, CallbackInfoReturnable<Boolean> cir) {
        
        // Ensure the target being considered is a Player
        if (targetEntity instanceof Player player) {
            if (!ConfigManager.getConfig().general.masterEnable) return;
            // Pattern counts are looked up again on every targeting test against this player.
            Map<String, Integer> patterns = TrimHandler.getPatternCounts(player);


            // DUNE (Husks, Strays)
            if (ConfigManager.getConfig().patterns.dune.enabled && patterns.getOrDefault("minecraft:dune", 0) >= 4) {
                if (baseEntity instanceof Husk || baseEntity instanceof Stray) {
                    // Because the cancel happens at the head of the method, the mob is refused
                    // before any distance or visibility check runs.
                    cir.setReturnValue(false); // Veto the targeting instantly
                    return;
                }
            }

            // EYE (Evokers, Pillagers)
            if (ConfigManager.getConfig().patterns.eye.enabled && patterns.getOrDefault("minecraft:eye", 0) >= 4) {
                if (baseEntity instanceof Evoker || baseEntity instanceof Pillager) {
                    cir.setReturnValue(false);
                    return;
                }
            }

            // HOST (Phantoms)
            if (ConfigManager.getConfig().patterns.host.enabled && patterns.getOrDefault("minecraft:host", 0) >= 4) {
                if (baseEntity instanceof Phantom) {
                    cir.setReturnValue(false);
                    return;
                }
            }

            // SNOUT (Hoglins, Piglin Brutes)
            if (ConfigManager.getConfig().patterns.snout.enabled && patterns.getOrDefault("minecraft:snout", 0) >= 4) {
                if (baseEntity instanceof Hoglin || baseEntity instanceof PiglinBrute) {
                    cir.setReturnValue(false);
                    return;
                }
            }

            // VEX (Vex)
            if (ConfigManager.getConfig().patterns.vex.enabled && patterns.getOrDefault("minecraft:vex", 0) >= 4) {
                if (baseEntity instanceof Vex) {
                    cir.setReturnValue(false);
                    return;
                }
            }
        }
    }
}
