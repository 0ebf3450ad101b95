// Stand-in for Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        // Creates a missing instance on demand; Minecraft returns null for attributes the entity
        // lacks.
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }
}
