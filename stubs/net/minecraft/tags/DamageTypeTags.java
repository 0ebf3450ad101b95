// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;
public final class DamageTypeTags {
    /**
     * Holds only generic_kill; Minecraft's tag also lists out_of_world.
     */
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = new TagKey<>(
            ResourceLocation.withDefaultNamespace("bypasses_invulnerability"),
            Set.of(DamageTypes.GENERIC_KILL));
}
