// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = new Holder.Reference<>(
            new ResourceKey<>(ResourceLocation.withDefaultNamespace("sound_event"),
                    ResourceLocation.withDefaultNamespace("item.armor.equip_iron")),
            of("item.armor.equip_iron"));
    public static final SoundEvent PLAYER_ATTACK_SWEEP = of("entity.player.attack.sweep");
    public static final SoundEvent PLAYER_ATTACK_STRONG = of("entity.player.attack.strong");
    public static final SoundEvent PLAYER_ATTACK_CRIT = of("entity.player.attack.crit");
    private static SoundEvent of(String path) { return new SoundEvent(ResourceLocation.withDefaultNamespace(path)); }
}
