// Stand-in for Spell Power's SpellPower.
package net.spell_power.api;
import net.minecraft.world.entity.LivingEntity;
public final class SpellPower {
    public record Result(double baseValue) { }
    public static Result getSpellPower(SpellSchool school, LivingEntity entity) {
        // Returns only the attribute value, unlike Spell Power, whose result also carries critical
        // chance and critical damage.
        return new Result(entity.getAttributeValue(school.attribute()));
    }
}
