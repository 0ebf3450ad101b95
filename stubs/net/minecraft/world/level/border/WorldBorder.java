// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;
import net.minecraft.world.phys.AABB;
public class WorldBorder {
    /**
     * Bounds are fixed here; Minecraft's border can move and resize.
     */
    private static final double HALF = 2.9999984E7;
    public boolean isWithinBounds(AABB box) {
        return box.maxX > -HALF && box.minX < HALF && box.maxZ > -HALF && box.minZ < HALF;
    }
}
