// Stand-in for Spell Power's SpellSchool.
package net.spell_power.api;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.Attribute;
public record SpellSchool(String id, Holder<Attribute> attribute, ResourceKey<DamageType> damageType) { }
