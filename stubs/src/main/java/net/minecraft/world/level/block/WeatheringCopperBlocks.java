// Stand-in for Minecraft's net.minecraft.world.level.block.WeatheringCopperBlocks (the game can't be had here): the weathered and waxed forms of one copper block.
package net.minecraft.world.level.block;

import java.util.List;

public record WeatheringCopperBlocks(List<Block> asList) {
}
