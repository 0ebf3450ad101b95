// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;
import net.minecraft.world.phys.AABB;
public class WorldBorder {
    private double size = 5.9999968E7;
    public void setSize(double size) { this.size = size; }
    public boolean isWithinBounds(AABB box) {
        double half = size / 2.0;
        return box.maxX > -half && box.minX < half && box.maxZ > -half && box.minZ < half;
    }
}
