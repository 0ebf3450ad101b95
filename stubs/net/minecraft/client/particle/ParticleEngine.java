// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.client.Camera;
public class ParticleEngine {
    final List<Particle> particles = new ArrayList<>();
    public interface SpriteParticleRegistration<T> { ParticleProvider<T> create(SpriteSet sprites); }
    public void add(Particle particle) { particles.add(particle); }
    public int count() { return particles.size(); }
    public void tick() {
        List.copyOf(particles).forEach(Particle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }
    public void render(Camera camera, float partial) {
        // This buffer discards every vertex, so particles draw nothing here, unlike Minecraft's
        // engine.
        var buffer = new VertexConsumer() { };
        for (var particle : particles) particle.render(buffer, camera, partial);
    }
}
