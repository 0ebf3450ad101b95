// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;
import java.util.function.Supplier;
public class ModConfigSpec {
    public static class Builder {
        /**
         * Ignores path and range; NeoForge reads the config file and corrects values outside min
         * and max.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue);
        }
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        @Override
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double value) { super(value); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) { super(value); }
    }
}
