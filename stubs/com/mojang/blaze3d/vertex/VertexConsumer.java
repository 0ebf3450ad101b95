// Stand-in for Mojang's VertexConsumer; the stand-in host's buffers keep nothing.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {
    default VertexConsumer addVertex(float x, float y, float z) { return this; }
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setColor(float red, float green, float blue, float alpha) { return this; }
    default VertexConsumer setLight(int light) { return this; }
}
