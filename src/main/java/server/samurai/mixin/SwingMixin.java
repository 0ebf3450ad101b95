package server.samurai.mixin;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import server.samurai.Combat;

@Mixin(targets = "net.minecraft.server.network.ServerGamePacketListenerImpl")
public abstract class SwingMixin {
	@Shadow
	public ServerPlayer player;

	/**
	 * A swing's start begins the noto boost of the attack that follows. It runs where the player
	 * swings, after the packet reached the server thread.
	 */
	@Inject(method = "handleAnimate", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/server/level/ServerPlayer;swing(Lnet/minecraft/world/InteractionHand;)V"))
	private void samurai$beginSwing(CallbackInfo ci) {
		Combat.beginSwing(player);
	}
}
