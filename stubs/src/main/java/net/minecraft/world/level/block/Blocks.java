// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (the game can't be had here): air, stone, water and the lightning rods.
package net.minecraft.world.level.block;

import java.util.stream.Stream;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block WATER = new Block();
    public static final WeatheringCopperBlocks LIGHTNING_ROD =
            new WeatheringCopperBlocks(Stream.generate(Block::new).limit(8).toList());

    private Blocks() {
    }
}
