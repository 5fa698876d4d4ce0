// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt (the game can't be had here).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(Level level) {
        super(level);
    }
}
