// Stand-in for Minecraft's Holder.
package net.minecraft.core;
import net.minecraft.resources.*;
public interface Holder<T> {
    T value();
    ResourceKey<T> key();
    default boolean is(ResourceLocation id) { return key().location().equals(id); }
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean equals(Object other) { return other instanceof Holder<?> holder && key.equals(holder.key()); }
        @Override
        public int hashCode() { return key.hashCode(); }
    }
}
