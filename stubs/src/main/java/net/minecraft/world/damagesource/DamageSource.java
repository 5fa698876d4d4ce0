// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (the game can't be had here): a hit with its damage type tags.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class DamageSource {
    private final Set<TagKey> tags;

    public DamageSource(TagKey... tags) {
        this.tags = Set.of(tags);
    }

    public boolean is(TagKey tag) {
        return tags.contains(tag);
    }
}
