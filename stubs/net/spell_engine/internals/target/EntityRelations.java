// Stand-in for Spell Engine's EntityRelations.
package net.spell_engine.internals.target;
import net.minecraft.world.entity.*;
public final class EntityRelations {
    /**
     * Only self-harm is refused, unlike Spell Engine's team-based relation rules.
     */
    public static boolean actionAllowed(SpellTarget.FocusMode focus, SpellTarget.Intent intent, LivingEntity caster, Entity target) {
        return intent != SpellTarget.Intent.HARMFUL || caster != target;
    }
    public static boolean allowedToHurt(Entity attacker, Entity target) {
        return attacker != target && !target.isInvulnerable();
    }
}
