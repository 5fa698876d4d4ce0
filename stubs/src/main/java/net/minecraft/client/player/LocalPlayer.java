// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (the game can't be had here): the client's copy of its player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) {
        super(level);
    }
}
