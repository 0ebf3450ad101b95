// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) { }
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
    /**
     * Does nothing here; Minecraft removes the attribute modifiers the effect added.
     */
    public void removeAttributeModifiers(AttributeMap attributes) { }
}
