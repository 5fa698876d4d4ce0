// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (the game can't be had here; no audio).
package net.minecraft.sounds;

public class SoundEvent {
}
