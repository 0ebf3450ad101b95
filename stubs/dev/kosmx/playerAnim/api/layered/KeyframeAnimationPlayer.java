// Stand-in for playerAnimator's KeyframeAnimationPlayer.
package dev.kosmx.playerAnim.api.layered;
import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;
public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private int tick;
    public KeyframeAnimationPlayer(KeyframeAnimation data) { this.data = data; }
    public KeyframeAnimation getData() { return data; }
    public boolean isInfinite() { return data.loop; }
    @Override
    public boolean isActive() { return data.loop || tick <= data.length; }
    @Override
    public void tick() { tick++; }
    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value) {
        float at = tick + tickDelta;
        // A looping animation wraps its clock by its length in this stub, while playerAnimator's
        // player jumps back to the animation's return tick.
        var sampled = data.sample(modelName, type.channel, data.loop && data.length > 0 ? at % data.length : at);
        return sampled == null ? value : sampled;
    }
}
