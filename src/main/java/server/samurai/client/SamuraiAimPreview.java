/*
 * Works out which single living entity a samurai skill would hit if cast now, for an aiming
 * preview. Three skill ids are handled, each with its own shape: a straight thrust, a horizontal
 * arc and a forward dash. Each collects candidate targets, then a final raycast picks at most one
 * of them.
 */
package server.samurai.client;

import java.util.HashSet;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.spell_engine.internals.SpellModifiers;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.target.EntityRelations;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_engine.utils.TargetHelper;

import server.samurai.CombatCompat;
import server.samurai.CombatData;
import server.samurai.TreeCombat;

public final class SamuraiAimPreview {
	public static boolean owns(SpellCast.Process process) {
		if (process == null || !process.id().getNamespace().equals("samurai_rpg")) return false;
		return switch (process.id().getPath()) {
			// Only these three paths in the samurai_rpg namespace are claimed; every other id, or
			// a null process, returns false.
			case "issen", "tenko", "full_moon" -> true;
			default -> false;
		};
	}

	/**
	 * A target must be alive, visible, vulnerable, not the player, not a spectator or armor stand,
	 * and allowed as a harmful area target by the spell relation rules.
	 */
	static boolean valid(LocalPlayer player, LivingEntity target) {
		return target != player
				&& target.isAlive()
				&& !target.isSpectator()
				&& !(target instanceof ArmorStand)
				&& EntityRelations.actionAllowed(
				SpellTarget.FocusMode.AREA,
				SpellTarget.Intent.HARMFUL,
				player,
				target)
				&& EntityRelations.allowedToHurt(player, target)
				&& !target.isInvisibleTo(player)
				&& !target.isInvulnerable();
	}

	public static List<Entity> targets(LocalPlayer player, SpellCast.Process process) {
		// The preview is empty when the player cannot act, holds a non-melee item or a different
		// item from the one casting, or the cast has already run its full length.
		if (!player.isAlive()
				|| player.isSpectator()
				|| !CombatCompat.melee(player.getMainHandItem())
				|| player.getMainHandItem().getItem() != process.item()
				|| process.spellCastTicksSoFar(player.level().getGameTime()) >= process.length()) {
			return List.of();
		}
		// Melee reach is clamped to the range 0.5 to 16 before scaling.
		var reach = Math.max(0.5, Math.min(16, CombatCompat.reach(player)));
		// Range bonuses from every spell modifier are added together.
		var extra = SpellModifiers.of(player, process.spell()).stream()
				.mapToDouble(m -> m.range_add)
				.sum();
		var start = player.getEyePosition();
		var look = player.getLookAngle();
		var flat = look.multiply(1, 0, 1).normalize();
		var matches = new HashSet<LivingEntity>();
		switch (process.id().getPath()) {
			case "tenko" -> {
				// For example, reach 3, thrustReach 2 and extra 1 give a distance of 7, then the
				// ray is cut short at the first solid block.
				var distance = reach * CombatData.values.thrustReach() + extra;
				var block = player.level().clip(new ClipContext(
						start, start.add(look.scale(distance)),
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation();
				for (var target : player.level().getEntitiesOfClass(LivingEntity.class, new AABB(start, block).inflate(.45),
						t -> valid(player, t))) {
					// A target counts only if its slightly enlarged box crosses the eye-to-block
					// segment and the player can see it.
					if (target.getBoundingBox().inflate(.3).clip(start, block).isPresent()
							&& player.hasLineOfSight(target)) matches.add(target);
				}
			}
			case "full_moon" -> {
				// TreeCombat.moon scales the whole radius, including the modifier bonus.
				var radius = (reach * CombatData.values.moonReach() + extra)
						* TreeCombat.moon(player);
				var half = Math.toRadians(CombatData.values.moonAngle() * .5);
				for (var target : player.level().getEntitiesOfClass(LivingEntity.class,
						player.getBoundingBox().inflate(radius, 2, radius), t -> valid(player, t))) {
					var to = target.position().subtract(player.position()).multiply(1, 0, 1);
					// A target directly above or below counts as inside; otherwise its horizontal
					// direction must be within half the arc angle, so a 90 degree arc accepts
					// cosines of about 0.707 or more.
					var inside = to.lengthSqr() < 1.0E-6 || flat.dot(to.normalize()) >= Math.cos(half) - 1.0E-7;
					// The distance test uses full 3D distance and allows half the target's width
					// past the radius.
					if (player.position().distanceTo(target.position()) <= radius + target.getBbWidth() * .5
							&& inside && player.hasLineOfSight(target)) matches.add(target);
				}
			}
			case "issen" -> {
				// The dash length grows with cast progress, so with length 10, 5 ticks elapsed and
				// dashDistance 6, the dash reaches 3 blocks.
				var age = Math.clamp(process.spellCastTicksSoFar(player.level().getGameTime())
						/ (double) Math.max(1, process.length()), 0, 1);
				var distance = (CombatData.values.dashDistance() + extra) * age;
				var blocked = new HashSet<LivingEntity>();
				var candidates = player.level().getEntitiesOfClass(LivingEntity.class,
						player.getBoundingBox().expandTowards(flat.scale(distance + .001)).inflate(.8, .3, .8),
						t -> valid(player, t));
				// The dash is sampled every 0.2 blocks and stops at the first step that leaves the
				// world border or collides.
				for (var offset = 0D; offset <= distance + .001; offset += .2) {
					var box = player.getBoundingBox().move(flat.scale(offset));
					if (!player.level().getWorldBorder().isWithinBounds(box)
							|| !player.level().noCollision(player, box)) break;
					var hit = box.inflate(.8, .3, .8);
					for (var target : candidates) {
						// A target first seen without line of sight is marked blocked and skipped
						// at every later step, even if a later step could see it.
						if (matches.contains(target)
								|| !target.getBoundingBox().intersects(hit)
								|| blocked.contains(target)) continue;
						if (player.hasLineOfSight(target)) {
							matches.add(target);
						} else {
							blocked.add(target);
						}
					}
				}
			}
			default -> {
			}
		}
		if (matches.isEmpty()) return List.of();
		// The raycast range starts at 1 and is widened to reach past every matched target's box.
		var range = 1D;
		for (var target : matches) {
			var box = target.getBoundingBox();
			range = Math.max(range, start.distanceTo(box.getCenter()) + box.getSize() * 3 + 1);
		}
		// Only matched entities are accepted by the raycast, so the preview holds at most the one
		// entity it hits.
		var target = TargetHelper.targetFromRaycast(
				player, (float) range, matches::contains);
		return target == null ? List.of() : List.of(target);
	}
}
