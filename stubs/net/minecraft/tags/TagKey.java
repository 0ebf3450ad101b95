// Stand-in for Minecraft's TagKey, holding its members since the host loads no tag files.
package net.minecraft.tags;
import java.util.Set;
import net.minecraft.resources.*;
public record TagKey<T>(ResourceLocation location, Set<ResourceKey<T>> members) { }
