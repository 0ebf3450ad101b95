// Stand-in for Spell Power's SpellSchool: the attribute that powers a school and the damage it deals.
package net.spell_power.api;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record SpellSchool(String id, Holder<Attribute> attribute, ResourceKey<DamageType> damageType) {
}
