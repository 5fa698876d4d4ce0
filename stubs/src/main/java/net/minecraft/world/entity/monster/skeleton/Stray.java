// Stand-in for Minecraft's net.minecraft.world.entity.monster.skeleton.Stray (the game can't be had here): a mob of that kind.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Stray extends LivingEntity {
    public Stray(Level level) {
        super(level);
    }
}
