// Stand-in for Minecraft's net.minecraft.core.component.DataComponents (the game can't be had here): the trim component.
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.trim.ArmorTrim;

public final class DataComponents {
    public static final DataComponentType<ArmorTrim> TRIM = new DataComponentType<>();

    private DataComponents() {
    }
}
