// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb (the game can't be had here).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public ExperienceOrb(Level level) {
        super(level);
    }

    @Override
    public float getBbHeight() {
        return 0.5f;
    }
}
