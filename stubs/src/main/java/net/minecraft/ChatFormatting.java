// Stand-in for Minecraft's net.minecraft.ChatFormatting (the game can't be had here): the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_GRAY, GOLD, GRAY, LIGHT_PURPLE, RED
}
