// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity entity;
    public DamageSource(ResourceKey<DamageType> type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }
    public Entity getEntity() { return entity; }
    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
    /**
     * Checks the tag's own member set, unlike Minecraft, which checks the damage type's registry
     * tags.
     */
    public boolean is(TagKey<DamageType> tag) { return tag.members().contains(type); }
}
