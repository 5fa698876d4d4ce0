// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (the game can't be had here): a status effect.
package net.minecraft.world.effect;

public class MobEffect {
}
