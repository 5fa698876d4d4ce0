// Stand-in for Minecraft's net.minecraft.world.entity.monster.zombie.Husk (the game can't be had here): a mob of that kind.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Husk extends LivingEntity {
    public Husk(Level level) {
        super(level);
    }
}
