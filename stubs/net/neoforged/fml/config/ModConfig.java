// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;
import net.neoforged.neoforge.common.ModConfigSpec;
public record ModConfig(Type getType, ModConfigSpec getSpec) {
    public enum Type {
        COMMON
    }
}
