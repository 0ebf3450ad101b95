// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
public final class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        var holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        // A repeated id silently replaces the earlier entry here, whereas Minecraft's registry
        // rejects duplicates.
        entries.put(id, holder);
        return holder;
    }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }
    public ResourceLocation getKey(T value) {
        return entries.values().stream().filter(holder -> holder.value() == value)
                .map(holder -> holder.key().location()).findFirst().orElse(null);
    }
    public Stream<Holder.Reference<T>> holders() { return entries.values().stream(); }
}
