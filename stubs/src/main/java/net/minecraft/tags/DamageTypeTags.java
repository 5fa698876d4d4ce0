// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags (the game can't be had here): the damage type tags the mod reads.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class DamageTypeTags {
    public static final TagKey BYPASSES_RESISTANCE = new TagKey(Identifier.withDefaultNamespace("bypasses_resistance"));
    public static final TagKey IS_EXPLOSION = new TagKey(Identifier.withDefaultNamespace("is_explosion"));

    private DamageTypeTags() {
    }
}
