/*
 * Keeps the looping noto_release animation's adjustment at full strength while it plays. It does
 * this by overriding AdjustmentModifier's fade-out value. Any modifier that is fading out, or that
 * is playing another animation, keeps its normal fade behaviour.
 */
package server.samurai.mixin;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.modifier.AdjustmentModifier;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import server.samurai.Samurai;

@Mixin(value = AdjustmentModifier.class, remap = false)
public abstract class NotoLoopPitchMixin {
	@Unique
	private static final ResourceLocation SAMURAI_NOTO = Samurai.id("noto_release");

	@Shadow
	private int remainingFadeout;

	@Inject(method = "getFadeOut", at = @At("HEAD"), cancellable = true)
	private void samurai$keepLoopPitch(float partialTick, CallbackInfoReturnable<Float> cir) {
		// While a fade-out is counting down, the original fade value is left untouched.
		if (remainingFadeout > 0) return;
		// Only infinite keyframe animations can qualify, which is how a loop is recognised.
		if (!(((AdjustmentModifier) (Object) this).getAnim() instanceof KeyframeAnimationPlayer player)
				|| !player.isInfinite()) return;

		var loop = PlayerAnimationRegistry.getAnimation(SAMURAI_NOTO);
		// The playing animation is matched to the registered noto_release loop by comparing
		// animation data, and the fade value is then forced to 1.
		if ((Object) loop instanceof KeyframeAnimation animation && animation.get().equals(player.getData().get())) {
			cir.setReturnValue(1f);
		}
	}
}
