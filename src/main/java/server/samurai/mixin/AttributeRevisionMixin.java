/*
 * Adds a per-attribute-instance change counter, bumped each time the instance is marked dirty, so
 * two reads can be compared to tell whether the attribute changed in between.
 */
package server.samurai.mixin;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import server.samurai.AttributeRevision;

@Mixin(AttributeInstance.class)
public abstract class AttributeRevisionMixin implements AttributeRevision {
	@Unique
	private long samurai$revision;

	/**
	 * Injected at the head of setDirty, so the counter moves before the method's own work runs.
	 */
	@Inject(method = "setDirty", at = @At("HEAD"))
	private void samurai$changed(CallbackInfo ci) {
		samurai$revision++;
	}

	/**
	 * Exposes the counter through the AttributeRevision interface the mixin adds to
	 * AttributeInstance.
	 */
	@Override
	public long samurai$revision() {
		return samurai$revision;
	}
}
