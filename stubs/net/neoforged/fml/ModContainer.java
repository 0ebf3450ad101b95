// Stand-in for FML's ModContainer.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
public class ModContainer {
    private final IEventBus bus;
    final List<ModConfig> configs = new ArrayList<>();
    ModContainer(IEventBus bus) { this.bus = bus; }
    public IEventBus getEventBus() { return bus; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
