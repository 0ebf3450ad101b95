// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
public class Zombie extends LivingEntity {
    public Zombie(Level level) { super(level, 0.6F, 1.95F); }
    /**
     * Only deals attack damage; Minecraft's zombie also applies knockback and weapon enchantments.
     */
    public boolean doHurtTarget(LivingEntity target) {
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
