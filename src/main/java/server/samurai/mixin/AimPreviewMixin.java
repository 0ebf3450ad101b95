package server.samurai.mixin;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.spell_engine.internals.casting.SpellCast;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import server.samurai.client.SamuraiAimPreview;

@Mixin(targets = "net.spell_engine.client.SpellTargets", remap = false)
public abstract class AimPreviewMixin {
	/**
	 * Answers Spell Engine's client lookup of the local player's spell targets from the aim preview,
	 * for the casts it owns.
	 */
	@Inject(method = "find", at = @At("HEAD"), cancellable = true)
	private static void samurai$preview(LocalPlayer player, SpellCast.Process process,
			CallbackInfoReturnable<List<Entity>> cir) {
		if (SamuraiAimPreview.owns(process)) cir.setReturnValue(SamuraiAimPreview.targets(player, process));
	}
}
