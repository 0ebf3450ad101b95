// Stand-in for Mojang's VertexConsumer (Minecraft 1.21.1).
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setUv(float u, float v);
    VertexConsumer setColor(float red, float green, float blue, float alpha);
    VertexConsumer setLight(int light);
}
