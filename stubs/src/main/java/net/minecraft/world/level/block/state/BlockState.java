// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (the game can't be had here): a placed block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
