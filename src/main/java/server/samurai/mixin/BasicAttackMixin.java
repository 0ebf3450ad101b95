package server.samurai.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

import server.samurai.Combat;

@Mixin(ServerPlayer.class)
public abstract class BasicAttackMixin {
	/**
	 * Runs a server player's attack inside its basic attack context, so the damage events it posts
	 * see the noto boost and the shinto heal.
	 */
	@WrapMethod(method = "attack")
	private void samurai$basic(Entity target, Operation<Void> original) {
		var player = (ServerPlayer) (Object) this;
		Combat.runBasic(Combat.captureBasic(player), () -> original.call(target));
	}
}
