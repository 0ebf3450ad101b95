// Stand-in for Minecraft 1.21.1's TextureAtlasSprite: a sprite that fills its own atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
    public float getU(float u) {
        return u;
    }

    public float getV(float v) {
        return v;
    }
}
