// Stand-in for Minecraft's net.minecraft.world.entity.monster.Vex (the game can't be had here): a mob of that kind.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Vex extends LivingEntity {
    public Vex(Level level) {
        super(level);
    }
}
