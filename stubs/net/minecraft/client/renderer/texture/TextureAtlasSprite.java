// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;
import net.minecraft.resources.ResourceLocation;
public record TextureAtlasSprite(ResourceLocation name) {
    /**
     * Returns u unchanged; Minecraft maps it into the sprite's region of the atlas.
     */
    public float getU(float u) { return u; }
    public float getV(float v) { return v; }
}
