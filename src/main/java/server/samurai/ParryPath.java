package server.samurai;

import net.minecraft.world.phys.Vec3;

/** Places points of the player's frame (x to the left, y up, z forward) in the world. */
public final class ParryPath {
    /** local turned by the body yaw, in degrees, and placed at at. */
    public static Vec3 world(Vec3 local, Vec3 at, float yaw) {
        return at.add(local.yRot((float) Math.toRadians(-yaw)));
    }
}
