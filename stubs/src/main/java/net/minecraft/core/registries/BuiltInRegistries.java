// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (the game can't be had here): the entity types the mod looks up.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    /**
     * Unknown ids give null here; Minecraft's entity registry gives pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE =
            new Registry<>(Map.of(Identifier.withDefaultNamespace("lightning_bolt"), EntityType.LIGHTNING_BOLT));

    private BuiltInRegistries() {
    }
}
