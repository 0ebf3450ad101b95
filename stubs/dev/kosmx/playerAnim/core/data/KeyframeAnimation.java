// Stand-in for playerAnimator's KeyframeAnimation.
package dev.kosmx.playerAnim.core.data;
import com.google.gson.JsonObject;
import dev.kosmx.playerAnim.core.util.Vec3f;
import java.util.*;
import java.util.function.Supplier;
public class KeyframeAnimation implements Supplier<JsonObject> {
    private final JsonObject data;
    public final boolean loop;
    public final float length;
    /**
     * Built straight from Bedrock JSON, with seconds times 20 as ticks. playerAnimator's class
     * holds keyframes that were parsed beforehand.
     */
    public KeyframeAnimation(JsonObject data) {
        this.data = data;
        this.loop = data.has("loop") && data.get("loop").getAsBoolean();
        this.length = data.has("animation_length") ? data.get("animation_length").getAsFloat() * 20.0F : 0.0F;
    }
    @Override
    public JsonObject get() { return data; }
    public Vec3f sample(String bone, String channel, float tick) {
        var bones = data.getAsJsonObject("bones");
        if (bones == null || !bones.has(bone) || !bones.getAsJsonObject(bone).has(channel)) return null;
        var frames = bones.getAsJsonObject(bone).get(channel);
        if (frames.isJsonArray()) return vector(frames.getAsJsonArray());
        var keyed = new TreeMap<Float, Vec3f>();
        for (Map.Entry<String, com.google.gson.JsonElement> frame : frames.getAsJsonObject().entrySet()) {
            keyed.put(Float.parseFloat(frame.getKey()) * 20.0F, vector(frame.getValue().getAsJsonArray()));
        }
        var before = keyed.floorEntry(tick);
        var after = keyed.ceilingEntry(tick);
        if (before == null) return after.getValue();
        if (after == null || after.getKey().equals(before.getKey())) return before.getValue();
        // Linear between keyframes here. playerAnimator applies each keyframe's easing.
        float delta = (tick - before.getKey()) / (after.getKey() - before.getKey());
        var from = before.getValue();
        var to = after.getValue();
        return new Vec3f(from.getX() + (to.getX() - from.getX()) * delta, from.getY() + (to.getY() - from.getY()) * delta,
                from.getZ() + (to.getZ() - from.getZ()) * delta);
    }
    private static Vec3f vector(com.google.gson.JsonArray array) {
        return new Vec3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
    }
}
