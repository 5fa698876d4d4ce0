// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (the game can't be had here).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
