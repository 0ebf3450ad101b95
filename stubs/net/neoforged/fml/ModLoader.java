// Stand-in for FML's mod loading, the host's part: constructs the @Mod class with a mod bus and its
// container, registers its @EventBusSubscriber classes, then posts what the game posts at start.
package net.neoforged.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    /** Loads the mod on the given side, with the ids of other mods that count as loaded. */
    public static ModContainer load(Class<?> modClass, Dist dist, String... otherMods) throws Exception {
        var id = modClass.getAnnotation(Mod.class).value();
        ModList.get().loaded.add(id);
        ModList.get().loaded.addAll(List.of(otherMods));
        var container = new ModContainer(BusBuilder.builder().build());
        var bus = container.getEventBus();
        subscribers(modClass, id, dist, bus);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
        BuiltInRegistries.ALL.forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new RegisterPayloadHandlersEvent());
        container.configs.forEach(config -> bus.post(new ModConfigEvent.Loading(config)));
        if (dist == Dist.CLIENT) {
            bus.post(new RegisterParticleProvidersEvent());
            bus.post(new FMLClientSetupEvent());
        }
        return container;
    }

    /** What the game posts when a config file changes on disk. */
    public static void reloadConfigs(ModContainer container) {
        container.configs.forEach(config -> container.getEventBus().post(new ModConfigEvent.Reloading(config)));
    }

    /** Registers the classes under the mod class's package, as compiled into a folder, that subscribe for this mod and side. */
    private static void subscribers(Class<?> modClass, String id, Dist dist, IEventBus bus) throws Exception {
        var root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (var files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (var file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                var name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                var annotation = Class.forName(name, false, modClass.getClassLoader()).getAnnotation(EventBusSubscriber.class);
                if (annotation != null && annotation.modid().equals(id) && Arrays.asList(annotation.value()).contains(dist)) {
                    (annotation.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS)
                            .register(Class.forName(name, true, modClass.getClassLoader()));
                }
            }
        }
    }
}
