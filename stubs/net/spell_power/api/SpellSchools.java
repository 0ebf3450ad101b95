// Stand-in for Spell Power's SpellSchools.
package net.spell_power.api;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
public final class SpellSchools {
    /**
     * Only this school exists here, unlike Spell Power's several.
     */
    public static final SpellSchool PHYSICAL_MELEE = new SpellSchool("physical_melee", Attributes.ATTACK_DAMAGE, DamageTypes.PLAYER_ATTACK);
    public static SpellSchool byId(String id) {
        if (!PHYSICAL_MELEE.id().equals(id)) throw new IllegalArgumentException("Unknown school " + id);
        return PHYSICAL_MELEE;
    }
}
