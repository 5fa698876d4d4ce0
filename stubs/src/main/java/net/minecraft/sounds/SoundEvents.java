// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (the game can't be had here; no audio).
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = new SoundEvent();

    private SoundEvents() {
    }
}
