// Stand-in for FML's mod loading, the host's part.
package net.neoforged.fml;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
public final class ModLoader {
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
    public static void reloadConfigs(ModContainer container) {
        container.configs.forEach(config -> container.getEventBus().post(new ModConfigEvent.Reloading(config)));
    }
    private static void subscribers(Class<?> modClass, String id, Dist dist, IEventBus bus) throws Exception {
        // Walks class files under the mod class's package directory, so only classes there or
        // below, loaded from a directory rather than a jar, are found; FML scans the whole mod
        // file.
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
