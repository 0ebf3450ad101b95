// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
public final class BuiltInRegistries {
    /**
     * These registries start empty, unlike Minecraft's, which bootstrap with every vanilla entry.
     */
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(Registries.PARTICLE_TYPE);
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(Registries.ATTRIBUTE);
    public static final List<Registry<?>> ALL = List.of(MOB_EFFECT, ITEM, PARTICLE_TYPE, ATTRIBUTE);
}
