// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (the game can't be had here; no audio).
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
