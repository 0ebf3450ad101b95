// Stand-in for Spell Engine's TargetHelper.
package net.spell_engine.utils;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
public final class TargetHelper {
    public static Entity targetFromRaycast(Entity caster, float range, Predicate<Entity> filter) {
        var start = caster.getEyePosition();
        var end = caster.level().clip(new ClipContext(start, start.add(caster.getLookAngle().scale(range)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster)).getLocation();
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (var entity : caster.level().entities()) {
            if (entity == caster || !filter.test(entity)) continue;
            var hit = entity.getBoundingBox().clip(start, end);
            if (hit.isPresent() && hit.get().distanceToSqr(start) < best) {
                best = hit.get().distanceToSqr(start);
                nearest = entity;
            }
        }
        return nearest;
    }
}
