// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;
public final class ParticleTypes {
    public static final SimpleParticleType SWEEP_ATTACK = new SimpleParticleType(true);
    public static final SimpleParticleType CRIT = new SimpleParticleType(false);
    public static final SimpleParticleType HEART = new SimpleParticleType(false);
}
