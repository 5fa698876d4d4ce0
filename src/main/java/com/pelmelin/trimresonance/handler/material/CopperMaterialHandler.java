/*
 * Copper trim lightning helpers. One method checks whether an entity's surroundings meet the
 * configured weather and sky conditions. The other spawns a lightning bolt centred on a given
 * block, but only in a server level and while copper is enabled.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;

public class CopperMaterialHandler extends MaterialAbility {

    @Override
    public String getMaterialId() {
        return "minecraft:copper";
    }

    public static void spawnLightning(Entity source, BlockPos pos) {
        if (!(source.level() instanceof ServerLevel serverLevel)) return;

        // The lightning bolt type is looked up in the entity registry by its vanilla id.
        Identifier lightningId = Identifier.withDefaultNamespace("lightning_bolt");
        EntityType<?> lightningType = BuiltInRegistries.ENTITY_TYPE.getValue(lightningId);

        // If create yields no LightningBolt, the pattern match fails and nothing is spawned.
        if (lightningType.create(serverLevel, EntitySpawnReason.TRIGGERED) instanceof LightningBolt lightning) {
            // The +0.5 offsets centre the bolt on the block instead of its corner.
            lightning.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);

            TrimConfig config = ConfigManager.getConfig();
            if (config.general.masterEnable && config.materials.copper.enabled) {
                serverLevel.addFreshEntity(lightning);
            }
        }
    }

    public static boolean shouldTriggerLightning(Entity entity) {
        TrimConfig config = ConfigManager.getConfig();

        // Each enabled requirement can only clear the flag. With both requirements off this always
        // returns true.
        boolean valid = true;
        if (config.materials.copper.requiresThunder && !entity.level().isThundering()) valid = false;
        if (config.materials.copper.requiresSkyAccess && !entity.level().canSeeSky(entity.blockPosition())) valid = false;

        return valid;
    }
}
