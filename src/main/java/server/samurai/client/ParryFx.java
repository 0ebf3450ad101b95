package server.samurai.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

/**
 * The blade-textured particle that the client ribbons draw with.
 */
public final class ParryFx {
	abstract static class Sheet extends TextureSheetParticle {
		Sheet(ClientLevel level, Vec3 origin) {
			super(level, origin.x, origin.y, origin.z);
			setSprite(BladeVfx.sprites.get(0, 1));
		}

		@Override
		public ParticleRenderType getRenderType() {
			return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
		}

		/** Writes one vertex at world, with the sprite's u and v, in the colour of kind. */
		abstract void point(VertexConsumer buffer, Vec3 camera, Vec3 world, float u, float v, int kind, float alpha);

		/** One quad a, b, c, d, spanning the whole sprite. */
		void quad(VertexConsumer buffer, Vec3 camera, Vec3 a, Vec3 b, Vec3 c, Vec3 d, int kind, float alpha) {
			point(buffer, camera, a, 0.0F, 1.0F, kind, alpha);
			point(buffer, camera, b, 1.0F, 1.0F, kind, alpha);
			point(buffer, camera, c, 1.0F, 0.0F, kind, alpha);
			point(buffer, camera, d, 0.0F, 0.0F, kind, alpha);
		}
	}
}
