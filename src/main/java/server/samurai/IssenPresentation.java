/*
 * Sends issen's cues to the player and those tracking it. swing draws the ring (kind 6) a block
 * above the feet along the player's flat facing, with a sweep sound. impact puts sparks and a
 * crest (kinds 7 and 8) at the target's mid-height, with a crit sound.
 */
package server.samurai;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Issen's effects: a ring where the dash ends and sparks on the first target it cut. */
public final class IssenPresentation {
    public static void swing(ServerPlayer player) {
        SkillPresentation.send(player, 6, player.position().add(0.0, 1.0, 0.0), Combat.flat(player), 0.0, 0.0);
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_SWEEP, 1.0F, 1.3F);
    }

    public static void impact(ServerPlayer player, LivingEntity target, Vec3 forward) {
        var at = target.position().add(0.0, target.getBbHeight() / 2.0, 0.0);
        SkillPresentation.send(player, 7, at, forward, 0.0, 0.0);
        SkillPresentation.send(player, 8, at, forward, 0.0, 0.0);
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_CRIT, 1.0F, 0.9F);
    }
}
