package server.samurai.client;

import net.minecraft.client.particle.SpriteSet;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

import server.samurai.Samurai;

@EventBusSubscriber(
		modid = "samurai_rpg",
		bus = EventBusSubscriber.Bus.MOD,
		value = Dist.CLIENT
)
public final class BladeVfx {
	/** The blade sprite set; null until the particle provider is registered. */
	public static SpriteSet sprites;

	/**
	 * The blade particle type only carries the sprite the ribbons draw with, so a blade particle sent
	 * by a server shows nothing of its own.
	 */
	@SubscribeEvent
	public static void register(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(Samurai.BLADE.get(), sprites -> {
			BladeVfx.sprites = sprites;
			return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> null;
		});
	}
}
