// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block STONE = new Block();
}
