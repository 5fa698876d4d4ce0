// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (the game can't be had here): an attribute and its base value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
