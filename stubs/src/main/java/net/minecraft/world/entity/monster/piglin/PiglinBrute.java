// Stand-in for Minecraft's net.minecraft.world.entity.monster.piglin.PiglinBrute (the game can't be had here): a mob of that kind.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PiglinBrute extends LivingEntity {
    public PiglinBrute(Level level) {
        super(level);
    }
}
