/*
 * Runs CrimsonFx.tick after every client tick, via the NeoForge game event bus, and only on the
 * client.
 */
package server.samurai.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/** Ticks the client effects. */
@EventBusSubscriber(modid = "samurai_rpg", value = Dist.CLIENT)
public final class SamuraiClient {
	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		CrimsonFx.tick();
	}
}
