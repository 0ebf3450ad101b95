// Stand-in for Spell Engine's SpellExecution.
package net.spell_engine.internals;
import net.minecraft.world.phys.Vec3;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_power.api.SpellPower;
public final class SpellExecution {
    public record ImpactContext(float charge, float distance, Vec3 position, SpellPower.Result power,
                                SpellTarget.FocusMode focus) {
        public ImpactContext() { this(1.0F, 1.0F, null, null, SpellTarget.FocusMode.DIRECT); }
        public ImpactContext charge(float charge) {
            return new ImpactContext(charge, distance, position, power, focus);
        }
        public ImpactContext distance(float distance) {
            return new ImpactContext(charge, distance, position, power, focus);
        }
        public ImpactContext position(Vec3 position) {
            return new ImpactContext(charge, distance, position, power, focus);
        }
        public ImpactContext power(SpellPower.Result power) {
            return new ImpactContext(charge, distance, position, power, focus);
        }
        public ImpactContext target(SpellTarget.FocusMode focus) {
            return new ImpactContext(charge, distance, position, power, focus);
        }
    }
}
