/*
 * Hooks into Entity Model Features animation so that, while a player's skill animation is active,
 * the listed player model parts keep the pose they had before EMF animated them. At the start of a
 * non-EMF animation pass it snapshots those parts into a per-root list. At the end of the pass it
 * restores them, undoing whatever was changed in between.
 */
package server.samurai.client;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;

import traben.entity_model_features.EMFAnimationApi;
import traben.entity_model_features.models.parts.EMFModelPartRoot;

public final class EmfSkillCompatibility extends EMFAnimationApi.EMFAnimationHook {
	/**
	 * Each vanilla part is paired with its outer layer, so both are snapshotted and restored
	 * together; names missing from a model are skipped.
	 */
	private static final List<String> OWNED_PARTS = List.of(
			"body", "jacket",
			"head", "hat",
			"right_arm", "right_sleeve",
			"left_arm", "left_sleeve"
	);

	/**
	 * Snapshots waiting to be restored, keyed by the model root object itself rather than by
	 * equality, so each root instance has its own entry.
	 */
	private final Map<EMFModelPartRoot, List<Pose>> pending = new IdentityHashMap<>();

	static void register() throws Exception {
		EMFAnimationApi.registerAnimationHook(new EmfSkillCompatibility());
	}

	@Override
	public boolean onAnimationStart(EMFAnimationApi.EMFAnimationHook.AnimationContext context, boolean fromEmf) {
		var root = context.animatingModelRoot();
		// Removing first drops any stale snapshot left from a pass that never reached its end
		// callback.
		pending.remove(root);
		if (fromEmf) return true;
		// A skill counts as active when the X position of the skillActive transform on the
		// player's animation layer is above 0.5; with no player, or no active skill, nothing is
		// snapshotted.
		if (!(EMFAnimationApi.getCurrentEntity() instanceof AbstractClientPlayer player)
				|| PlayerAnimationAccess.getPlayerAnimLayer(player)
				.get3DTransform("skillActive", TransformType.POSITION, 0f, Vec3f.ZERO)
				.getX() <= 0.5f) return true;

		var parts = root.getAllVanillaPartsByNameEMF();
		var poses = new ArrayList<Pose>();
		for (var name : OWNED_PARTS) {
			var part = parts.get(name);
			if (part != null) poses.add(new Pose(part));
		}
		if (!poses.isEmpty()) pending.put(root, poses);
		return true;
	}

	@Override
	public void onAnimationEnd(EMFAnimationApi.EMFAnimationHook.AnimationContext context, boolean fromEmf) {
		// Removing before restoring means each snapshot is applied at most once.
		var poses = pending.remove(context.animatingModelRoot());
		if (poses != null) poses.forEach(Pose::restore);
	}

	/**
	 * Position, rotation and scale of one part, copied as plain floats when the pose is taken.
	 */
	private record Pose(
			ModelPart part,
			float x, float y, float z,
			float rx, float ry, float rz,
			float sx, float sy, float sz
	) {
		Pose(ModelPart part) {
			this(part,
					part.x, part.y, part.z,
					part.xRot, part.yRot, part.zRot,
					part.xScale, part.yScale, part.zScale);
		}

		void restore() {
			part.x = x;
			part.y = y;
			part.z = z;
			part.xRot = rx;
			part.yRot = ry;
			part.zRot = rz;
			part.xScale = sx;
			part.yScale = sy;
			part.zScale = sz;
		}
	}
}
