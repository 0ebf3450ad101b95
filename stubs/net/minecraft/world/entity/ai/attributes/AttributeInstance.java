// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;
    public AttributeInstance(Holder<Attribute> attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.value().getDefaultValue();
    }
    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
        setDirty();
    }
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        setDirty();
    }
    public void removeModifier(ResourceLocation id) { if (modifiers.remove(id) != null) setDirty(); }
    /**
     * Empty here since getValue recomputes on each call; Minecraft caches the value and marks it
     * stale.
     */
    protected void setDirty() { }
    public double getValue() {
        double added = baseValue, base = 0.0, total = 1.0;
        for (var modifier : modifiers.values()) {
            switch (modifier.operation()) {
                case ADD_VALUE -> added += modifier.amount();
                case ADD_MULTIPLIED_BASE -> base += modifier.amount();
                case ADD_MULTIPLIED_TOTAL -> total *= 1.0 + modifier.amount();
            }
        }
        return attribute.value().sanitizeValue((added + added * base) * total);
    }
}
