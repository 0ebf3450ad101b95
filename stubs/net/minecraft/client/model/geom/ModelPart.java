// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;
public class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
}
