// Stand-in for Minecraft's Mth.
package net.minecraft.util;
public final class Mth {
    public static float rotLerp(float delta, float from, float to) {
        float turn = (to - from) % 360.0F;
        if (turn >= 180.0F) turn -= 360.0F;
        if (turn < -180.0F) turn += 360.0F;
        return from + delta * turn;
    }
}
