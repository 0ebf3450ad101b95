// Stand-in for Minecraft 1.21.1's Holder: a registry entry and its value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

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
        public ResourceKey<T> key() {
            return key;
        }

        public void bindValue(T value) {
            this.value = value;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder " + key.location());
            return value;
        }

        @Override
        public boolean is(ResourceLocation id) {
            return key.location().equals(id);
        }

        /** Holders of the same key are equal, whichever kind. */
        @Override
        public boolean equals(Object other) {
            return other instanceof Holder<?> holder && key.equals(holder.key());
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
