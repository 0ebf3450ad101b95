// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class Entity {
    private static int nextId;
    protected int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    protected Level level;
    private final float width;
    private final float height;
    private Vec3 position = Vec3.ZERO;
    private Vec3 oldPosition = Vec3.ZERO;
    private AABB box;
    private float yRot;
    private float xRot;
    public float yRotO;
    public int tickCount;
    public int invulnerableTime;
    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
        setPos(0.0, 0.0, 0.0);
    }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public Vec3 getPosition(float partial) { return oldPosition.lerp(position, partial); }
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        box = new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public AABB getBoundingBox() { return box; }
    public float getBbWidth() { return width; }
    public float getBbHeight() { return height; }
    public float getEyeHeight() { return height * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0.0, getEyeHeight(), 0.0); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    /**
     * Always true here; Minecraft reports false once the entity is removed.
     */
    public boolean isAlive() { return true; }
    public boolean isSpectator() { return false; }
    public boolean isInvisibleTo(Player player) { return false; }
    public boolean isInvulnerable() { return false; }
    public DamageSources damageSources() { return new DamageSources(); }
    /**
     * Only saves the last position and yaw and counts down timers; Minecraft's tick also runs the
     * base tick with fire, fluid and portal handling.
     */
    public void tick() {
        oldPosition = position;
        yRotO = yRot;
        tickCount++;
        if (invulnerableTime > 0) invulnerableTime--;
    }
}
