// Stand-in for Minecraft's Attribute (as RangedAttribute).
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
    private final double defaultValue;
    private final double min;
    private final double max;
    public Attribute(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }
    public double getDefaultValue() { return defaultValue; }
    /**
     * NaN passes through here; Minecraft's ranged attribute turns it into the minimum.
     */
    public double sanitizeValue(double value) { return Math.clamp(value, min, max); }
}
