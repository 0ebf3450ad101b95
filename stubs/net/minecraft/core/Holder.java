// Stand-in for Minecraft's Holder.
package net.minecraft.core;
import net.minecraft.resources.*;
public interface Holder<T> {
    T value();
    ResourceKey<T> key();
    boolean is(ResourceLocation id);
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;
        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }
        @Override
        public ResourceKey<T> key() { return key; }
        public void bindValue(T value) { this.value = value; }
        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder " + key.location());
            return value;
        }
        @Override
        public boolean is(ResourceLocation id) { return key.location().equals(id); }
        @Override
        public boolean equals(Object other) { return other instanceof Holder<?> holder && key.equals(holder.key()); }
        @Override
        public int hashCode() { return key.hashCode(); }
    }
}
