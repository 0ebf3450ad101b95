// Stand-in for Minecraft 1.21.1's ParticleTypes: the vanilla particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType SWEEP_ATTACK = new SimpleParticleType(true);
    public static final SimpleParticleType CRIT = new SimpleParticleType(false);
    public static final SimpleParticleType HEART = new SimpleParticleType(false);
}
