/*
 * Registers the optional Entity Model Features animation hook during client setup, only when that
 * mod is loaded.
 */
package server.samurai.client;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(
		modid = "samurai_rpg",
		bus = EventBusSubscriber.Bus.MOD,
		value = Dist.CLIENT
)
public final class AnimationCompatibility {
	@SubscribeEvent
	public static void setup(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// Returning early when the mod is absent keeps any EMF classes from loading on clients
			// without it.
			if (!ModList.get().isLoaded("entity_model_features")) return;
			try {
				EmfSkillCompatibility.register();
			} catch (Exception | LinkageError error) {
				LogUtils.getLogger().warn("Samurai could not register optional EMF animation compatibility", error);
			}
		});
	}
}
