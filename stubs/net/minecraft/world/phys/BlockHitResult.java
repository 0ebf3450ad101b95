// Stand-in for Minecraft 1.21.1's BlockHitResult: where a ray met a block, or its end on a miss.
package net.minecraft.world.phys;

public record BlockHitResult(Vec3 getLocation, Type getType) {
    public enum Type {
        MISS, BLOCK
    }
}
