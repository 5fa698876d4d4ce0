// Stand-in for Minecraft's net.minecraft.world.entity.monster.illager.Evoker (the game can't be had here): a mob of that kind.
package net.minecraft.world.entity.monster.illager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Evoker extends LivingEntity {
    public Evoker(Level level) {
        super(level);
    }
}
