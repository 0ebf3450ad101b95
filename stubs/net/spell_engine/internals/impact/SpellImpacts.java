// Stand-in for Spell Engine's SpellImpacts.
package net.spell_engine.internals.impact;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellExecution;
import net.spell_power.api.SpellPower;
public final class SpellImpacts {
    public static boolean performImpacts(Level world, LivingEntity caster, Entity target, Entity aoeSource,
                                         Holder<Spell> spell, List<Spell.Impact> impacts, SpellExecution.ImpactContext context) {
        // The aoeSource argument is ignored, and no relation or intent check runs before acting,
        // unlike Spell Engine.
        if (impacts == null || !(target instanceof LivingEntity living)) return false;
        var power = context.power() != null ? context.power() : SpellPower.getSpellPower(spell.value().school, caster);
        boolean performed = false;
        for (var impact : impacts) {
            var action = impact.action;
            switch (action.type) {
                case "DAMAGE" -> performed |= living.hurt(new DamageSource(spell.value().school.damageType(), caster),
                        (float) (power.baseValue() * action.damage.spell_power_coefficient * context.distance()));
                case "HEAL" -> {
                    living.heal((float) (power.baseValue() * action.heal.spell_power_coefficient));
                    performed = true;
                }
                case "STATUS_EFFECT" -> {
                    var effect = BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(action.status_effect.effect_id));
                    if (effect.isPresent()) {
                        performed |= living.addEffect(new MobEffectInstance(effect.get(),
                                Math.round(action.status_effect.duration * 20.0F), action.status_effect.amplifier));
                    }
                }
                default -> { }
            }
        }
        return performed;
    }
}
