// Stand-in for Minecraft's LightTexture.
package net.minecraft.client.renderer;
public final class LightTexture {
    public static int pack(int block, int sky) { return block << 4 | sky << 20; }
}
