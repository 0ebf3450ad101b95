// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
    private static final ResourceLocation HELD = ResourceLocation.withDefaultNamespace("held_item");
    private final AttributeMap attributes = new AttributeMap();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private float health = 20.0F;
    private float absorption;
    protected LivingEntity(Level level, float width, float height) { super(level, width, height); }
    public float getHealth() { return health; }
    public void setHealth(float health) {
        this.health = Math.clamp(health, 0.0F, (float) getAttributeValue(Attributes.MAX_HEALTH));
    }
    public void heal(float amount) { if (isAlive()) setHealth(health + amount); }
    public float getAbsorptionAmount() { return absorption; }
    @Override
    public boolean isAlive() { return health > 0.0F; }
    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return getAttributes().getInstance(attribute);
    }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public boolean addEffect(MobEffectInstance instance) {
        effects.merge(instance.getEffect(), instance, (old, now) -> now.getAmplifier() > old.getAmplifier()
                || now.getAmplifier() == old.getAmplifier() && now.getDuration() > old.getDuration() ? now : old);
        return true;
    }
    public boolean removeEffect(Holder<MobEffect> effect) {
        if (effects.remove(effect) == null) return false;
        effect.value().removeAttributeModifiers(getAttributes());
        return true;
    }
    public ItemStack getMainHandItem() { return mainHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand != InteractionHand.MAIN_HAND) return;
        mainHand = stack;
        // Weapon modifiers apply at once here, while Minecraft applies them when it detects the
        // equipment change during tick.
        var held = stack.isEmpty() ? null : stack.getItem().attributes;
        for (var attribute : List.of(Attributes.ATTACK_DAMAGE, Attributes.ATTACK_SPEED)) {
            getAttribute(attribute).removeModifier(HELD);
            if (held == null) continue;
            double amount = attribute == Attributes.ATTACK_DAMAGE ? held.attackDamage() : held.attackSpeed();
            getAttribute(attribute).addTransientModifier(new AttributeModifier(HELD, amount, AttributeModifier.Operation.ADD_VALUE));
        }
    }
    /**
     * Does nothing here.
     */
    public void stopUsingItem() { }
    public boolean hasLineOfSight(Entity target) {
        return level.clip(new ClipContext(getEyePosition(), target.getEyePosition(), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this)).getType() == BlockHitResult.Type.MISS;
    }
    public boolean hurt(DamageSource source, float amount) {
        // Any hit while invulnerableTime is above 10 is refused outright here; Minecraft still
        // applies the part of a stronger hit that exceeds the last damage taken.
        if (level.isClientSide || !isAlive() || invulnerableTime > 10) return false;
        var incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        // Armor, enchantment and effect reductions and NeoForge's LivingDamageEvent.Pre are
        // skipped here, so only absorption lowers the amount.
        float absorbed = Math.min(absorption, incoming.getAmount());
        float dealt = incoming.getAmount() - absorbed;
        absorption -= absorbed;
        health = Math.max(0.0F, health - dealt);
        invulnerableTime = 20;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, dealt));
        if (health <= 0.0F) NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }
    public void mirror(LivingEntity source) {
        setPos(source.position().x, source.position().y, source.position().z);
        setYRot(source.getYRot());
        setXRot(source.getXRot());
        health = source.health;
        mainHand = source.mainHand;
        effects.clear();
        effects.putAll(source.effects);
    }
    @Override
    public void tick() {
        super.tick();
        if (level.isClientSide) return;
        for (var instance : List.copyOf(effects.values())) {
            if (!instance.tick(this)) removeEffect(instance.getEffect());
        }
    }
}
