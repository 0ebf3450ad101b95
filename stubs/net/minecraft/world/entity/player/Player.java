// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public int attackStrengthTicker;
    private float exhaustion;
    protected Player(Level level) { super(level, 0.6F, 1.8F); }
    @Override
    public float getEyeHeight() { return 1.62F; }
    public double entityInteractionRange() { return getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }
    public void causeFoodExhaustion(float amount) { exhaustion += amount; }
    /**
     * Deals full attack damage with no charge scaling, crits, knockback or food exhaustion, unlike
     * Minecraft's attack.
     */
    public void attack(Entity target) {
        if (target instanceof LivingEntity living) {
            living.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
        resetAttackStrengthTicker();
    }
    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
        cooldowns.tick();
    }
}
