// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final Registry<R> registry;
    private final ResourceKey<R> key;
    DeferredHolder(Registry<R> registry, ResourceKey<R> key) {
        this.registry = registry;
        this.key = key;
    }
    @Override
    public ResourceKey<R> key() { return key; }
    /**
     * An unregistered key fails at orElseThrow here, where NeoForge throws a NullPointerException
     * naming the key.
     */
    @Override
    public R value() { return registry.getHolder(key.location()).orElseThrow().value(); }
    @SuppressWarnings("unchecked")
    @Override
    public T get() { return (T) value(); }
    @Override
    public boolean equals(Object other) { return other instanceof Holder<?> holder && key.equals(holder.key()); }
    @Override
    public int hashCode() { return key.hashCode(); }
}
