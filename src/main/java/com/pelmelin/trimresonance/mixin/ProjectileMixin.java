/*
 * Calls down lightning where a projectile shot by a player wearing copper trim strikes an entity
 * or a lightning rod block. Both hooks run at the start of the hit handlers and never cancel them,
 * so the projectile's normal hit behaviour still follows the lightning check.
 */
package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.TrimHandler;
import com.pelmelin.trimresonance.handler.material.CopperMaterialHandler;

import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class ProjectileMixin {

    @Inject(method = "onHitEntity", at = @At("HEAD"))
    private void checkCopperEntityHit(EntityHitResult entityHitResult, CallbackInfo ci) {
        Projectile projectile = (Projectile) (Object) this;
        // Projectiles with no owner, or with an owner that is not a player, are ignored. The
        // owner's trim is read at impact time, not when the projectile was fired.
        if (!(projectile.getOwner() instanceof Player player)) return;

        if (ConfigManager.getConfig().general.masterEnable && ConfigManager.getConfig().materials.copper.enabled) {
            Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);
            int copper = materials.getOrDefault("minecraft:copper", 0);
            // For entity hits, the handler decides from the entity that was struck, and the
            // lightning lands on that entity's block position.
            if (copper > 0 && CopperMaterialHandler.shouldTriggerLightning(entityHitResult.getEntity())) {
                CopperMaterialHandler.spawnLightning(projectile, entityHitResult.getEntity().blockPosition());
            }
        }
    }

    @Inject(method = "onHitBlock", at = @At("HEAD"))
    private void checkCopperBlockHit(BlockHitResult blockHitResult, CallbackInfo ci) {
        Projectile projectile = (Projectile) (Object) this;
        if (!(projectile.getOwner() instanceof Player player)) return;

        if (ConfigManager.getConfig().general.masterEnable && ConfigManager.getConfig().materials.copper.enabled) {
            Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);
            int copper = materials.getOrDefault("minecraft:copper", 0);
            // Only a lightning rod block at the hit position qualifies. The handler then decides
            // from the projectile itself rather than from a struck entity.
            if (copper > 0 && Blocks.LIGHTNING_ROD.asList().contains(projectile.level().getBlockState(blockHitResult.getBlockPos()).getBlock())) {
                if (CopperMaterialHandler.shouldTriggerLightning(projectile)) {
                    CopperMaterialHandler.spawnLightning(projectile, blockHitResult.getBlockPos());
                }
            }
        }
    }
}
