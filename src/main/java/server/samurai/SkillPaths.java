package server.samurai;

import net.minecraft.world.phys.Vec3;

/**
 * The blade's base and tip through each skill's release, in the player's frame (x to the left, y
 * up, z forward), as evenly spaced points over the release clock 0 to 0.27.
 */
public final class SkillPaths {
    /** The length of the release clock the points span. */
    static final double RELEASE = 0.27;

    // Tenko drives the blade straight forward at shoulder height.
    public static final Vec3[] TENKO_RELEASE_BASE = {
            new Vec3(-0.35, 1.30, 0.10), new Vec3(-0.25, 1.35, 0.45), new Vec3(-0.15, 1.40, 0.80)};
    public static final Vec3[] TENKO_RELEASE_TIP = {
            new Vec3(-0.30, 1.35, 1.00), new Vec3(-0.15, 1.40, 1.55), new Vec3(0.00, 1.45, 2.10)};
    // Full moon sweeps a level arc from the right side to the left.
    public static final Vec3[] FULL_MOON_RELEASE_BASE = {
            new Vec3(-0.40, 1.05, 0.05), new Vec3(0.00, 1.05, 0.45), new Vec3(0.40, 1.05, 0.05)};
    public static final Vec3[] FULL_MOON_RELEASE_TIP = {
            new Vec3(-1.30, 1.00, 0.20), new Vec3(0.00, 1.00, 1.45), new Vec3(1.30, 1.00, 0.20)};
    // Issen draws a rising diagonal cut from the left hip.
    public static final Vec3[] ISSEN_RELEASE_BASE = {
            new Vec3(0.30, 0.85, 0.10), new Vec3(0.05, 1.10, 0.40), new Vec3(-0.25, 1.40, 0.30)};
    public static final Vec3[] ISSEN_RELEASE_TIP = {
            new Vec3(0.90, 0.50, 0.80), new Vec3(0.10, 1.30, 1.40), new Vec3(-0.90, 2.00, 0.70)};

    /** The point at the release clock age, clamped to the path's ends. */
    public static Vec3 at(Vec3[] path, double age) {
        double position = Math.clamp(age / RELEASE, 0.0, 1.0) * (path.length - 1);
        int index = Math.min((int) position, path.length - 2);
        return path[index].lerp(path[index + 1], position - index);
    }
}
