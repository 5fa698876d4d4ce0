// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (the game can't be had here): a biome's temperature.
package net.minecraft.world.level.biome;

public class Biome {
    private final float baseTemperature;

    public Biome(float baseTemperature) {
        this.baseTemperature = baseTemperature;
    }

    public float getBaseTemperature() {
        return baseTemperature;
    }
}
