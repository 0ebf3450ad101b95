// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.AABB;
public abstract class Particle {
    protected final ClientLevel level;
    protected int age;
    protected int lifetime = 20;
    private AABB box;
    private boolean removed;
    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.box = new AABB(x - 0.1, y - 0.1, z - 0.1, x + 0.1, y + 0.1, z + 0.1);
    }
    /**
     * Minecraft's Particle tick also moves the particle and applies gravity; here it only ages it
     * and removes it after its lifetime.
     */
    public void tick() { if (age++ >= lifetime) remove(); }
    public abstract void render(VertexConsumer buffer, Camera camera, float partial);
    public abstract ParticleRenderType getRenderType();
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    public void setBoundingBox(AABB box) { this.box = box; }
}
