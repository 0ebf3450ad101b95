// Stand-in for playerAnimator's AdjustmentModifier.
package dev.kosmx.playerAnim.api.layered.modifier;
import dev.kosmx.playerAnim.api.layered.IAnimation;
public class AdjustmentModifier {
    private IAnimation anim;
    private int remainingFadeout;
    public IAnimation getAnim() { return anim; }
    /**
     * Always 1 here, as nothing sets remainingFadeout.
     */
    protected float getFadeOut(float partialTick) {
        return remainingFadeout <= 0 ? 1.0F : Math.clamp((remainingFadeout - partialTick) / 10.0F, 0.0F, 1.0F);
    }
}
