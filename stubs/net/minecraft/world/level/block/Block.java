// Stand-in for Minecraft 1.21.1's Block: every block here is a full solid cube.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state = new BlockState(this);

    public BlockState defaultBlockState() {
        return state;
    }
}
