// Stand-in for Minecraft 1.21.1's ModelPart: its pose.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
}
