/*
 * Draws crimson ribbon effects for samurai skills as client particles made of textured quads.
 * Burst instances are one-shot effects added by cue and dash; each lives a fixed number of ticks
 * and picks its shape from an integer kind. Follow instances are created by tick, one per nearby
 * living player holding a melee item, and are stored in the static followers map keyed by entity
 * id. A follower removes itself and its map entry once its player no longer qualifies. tick must
 * run every client tick, and it drops all followers when the client level changes. Render passes
 * count what they draw into the drawn slots.
 */
package server.samurai.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.casting.SpellCaster;

import server.samurai.CombatCompat;
import server.samurai.ParryPath;
import server.samurai.Samurai;
import server.samurai.SkillPaths;
import server.samurai.SkillPresentation;
import server.samurai.Visuals;

/**
 * Crimson ribbon effects for samurai skills: one long-lived follower per
 * nearby melee player and short-lived bursts for skill cues and dashes.
 */
public final class CrimsonFx {
    /** Render counters, one slot per effect kind. */
    public static final long[] drawn = new long[12];

    /**
     * Shared geometry helpers for both effect kinds. Every stroke ends in the inherited quad,
     * which emits vertices through the point override below, so colour always comes from the
     * integer kind.
     */
    abstract static class Ink extends ParryFx.Sheet {
        /**
         * Builds a sine taper sampled at segment midpoints, so values are near zero at both ends
         * and near one in the middle but never exactly zero. For 32 segments, index 0 gives
         * sin(π·0.5/32) ≈ 0.049 and index 15 gives about 0.999.
         */
        static double[] edges(int segments) {
            double[] values = new double[segments];
            for (int index = 0; index < segments; index++) {
                values[index] = Math.sin(Math.PI * (index + 0.5D) / segments);
            }
            return values;
        }

        /**
         * These lengths must match the segment counts used by arc, the Full Moon loops (32) and
         * helix (36). A longer loop would index past the end of the table.
         */
        static final double[] ARC_EDGE = edges(32);
        static final double[] HELIX_EDGE = edges(36);

        Ink(ClientLevel level, Vec3 origin) {
            super(level, origin);
        }

        /** kind: 0 dark crimson, 1 bright crimson, 2 warm white. */
        @Override
        void point(VertexConsumer buffer, Vec3 camera, Vec3 world, float u, float v, int kind, float alpha) {
            // Any kind other than 0 or 1 falls through to warm white. Callers often pass a layer,
            // ring or obi index as the kind, so broad passes come out dark and the thinnest passes
            // come out white.
            float red = kind == 0 ? 0.43F : kind == 1 ? 0.86F : 1.00F;
            float green = kind == 0 ? 0.018F : kind == 1 ? 0.08F : 0.76F;
            float blue = kind == 0 ? 0.07F : kind == 1 ? 0.23F : 0.70F;
            // Positions are made camera-relative here. Light is packed at full block and sky level
            // so the ribbons ignore world lighting, and alpha is clamped because callers multiply
            // several fade factors together.
            buffer.addVertex((float) (world.x - camera.x), (float) (world.y - camera.y), (float) (world.z - camera.z))
                    .setUv(sprite.getU(u), sprite.getV(v))
                    .setColor(red, green, blue, Math.clamp(alpha, 0.0F, 1.0F))
                    .setLight(LightTexture.pack(15, 15));
        }

        /**
         * Draws a tapered stroke: the full width sits on each side of from along normal, and only
         * a quarter of it remains at to, so strokes narrow towards their end. A normal parallel to
         * the stroke collapses the quad to nothing.
         */
        void line(VertexConsumer buffer, Vec3 camera, Vec3 from, Vec3 to, Vec3 normal, double width,
                                          int kind, float alpha) {
            Vec3 side = normal.scale(width);
            quad(buffer, camera, from.subtract(side), to.subtract(side.scale(0.25D)),
                    to.add(side.scale(0.25D)), from.add(side), kind, alpha);
        }

        /**
         * Draws a band of 32 quads in the plane spanned by x and y, from start through start+sweep
         * radians. Both the half-width and the alpha are scaled by ARC_EDGE, so open arcs fade to
         * points at each end; a sweep of about 2π closes the ring.
         */
        void arc(VertexConsumer buffer, Vec3 camera, Vec3 center, Vec3 x, Vec3 y, double radius,
                                         double start, double sweep, double width, int kind, float alpha) {
            final int segments = 32;
            for (int index = 0; index < segments; index++) {
                double firstAngle = start + sweep * index / segments;
                double secondAngle = start + sweep * (index + 1) / segments;
                double frame = ARC_EDGE[index];
                double rim = width * frame;
                Vec3 first = x.scale(Math.cos(firstAngle)).add(y.scale(Math.sin(firstAngle)));
                Vec3 second = x.scale(Math.cos(secondAngle)).add(y.scale(Math.sin(secondAngle)));
                quad(buffer, camera, center.add(first.scale(radius - rim)), center.add(second.scale(radius - rim)),
                        center.add(second.scale(radius + rim)), center.add(first.scale(radius + rim)),
                        kind, alpha * (float) frame);
            }
        }

        /**
         * Draws count short streaks radiating from center, each turned 2.39996 radians (the golden
         * angle) from the last so they never line up. Distance grows with age and cycles through
         * 0.60, 0.78 and 0.96 of the base. For example, radius 0.75, age 0.5 and index 1 give 0.75
         * × 0.7 × 0.78 ≈ 0.41.
         */
        void sparks(VertexConsumer buffer, Vec3 camera, Vec3 center, Vec3 x, Vec3 y, double age,
                                            double radius, int count, float alpha) {
            for (int index = 0; index < count; index++) {
                double angle = index * 2.39996D;
                Vec3 outward = x.scale(Math.cos(angle)).add(y.scale(Math.sin(angle)));
                // The tangent is used as the stroke normal so each streak's width lies across its
                // outward direction. Width reaches zero at age 1, and every third streak is white.
                Vec3 slide = x.scale(-Math.sin(angle)).add(y.scale(Math.cos(angle)));
                double distance = radius * (0.20D + age) * (0.60D + (index % 3) * 0.18D);
                line(buffer, camera, center.add(outward.scale(distance)),
                        center.add(outward.scale(distance + 0.08D + 0.20D * age)), slide,
                        0.013D * (1.0D - age), index % 3 == 0 ? 2 : 1, alpha);
            }
        }

        /**
         * Draws 36 segments of 0.18 radians each (6.48 radians, just over one turn) in the
         * horizontal plane, climbing rise over the whole length. The band is vertical; kind 0 is
         * four times thicker than other kinds, and it is tapered by HELIX_EDGE.
         */
        void helix(VertexConsumer buffer, Vec3 camera, Vec3 center, double radius, double turn,
                                           double rise, int kind, float alpha) {
            final int segments = 36;
            for (int index = 0; index < segments; index++) {
                double firstAngle = turn + index * 0.18D;
                double secondAngle = turn + (index + 1) * 0.18D;
                double firstRise = rise * index / segments;
                double secondRise = rise * (index + 1) / segments;
                double rim = (kind == 0 ? 0.10D : 0.025D) * HELIX_EDGE[index];
                Vec3 first = center.add(Math.cos(firstAngle) * radius, firstRise, Math.sin(firstAngle) * radius);
                Vec3 second = center.add(Math.cos(secondAngle) * radius, secondRise, Math.sin(secondAngle) * radius);
                quad(buffer, camera, first.add(0.0D, -rim, 0.0D), second.add(0.0D, -rim, 0.0D),
                        second.add(0.0D, rim, 0.0D), first.add(0.0D, rim, 0.0D), kind, alpha);
            }
        }
    }

    /**
     * One-shot effect whose shape is chosen by kind: 1 Tenko lash, 2 Full Moon wave, 10 dash
     * slash, 7 sparks only, 3, 8 and 9 crests, and any other kind rising rings. Only kinds 3 to 5
     * follow the actor entity's position.
     */
    static final class Burst extends Ink {
        final int kind;
        final int actor;
        final Vec3 at;
        final Vec3 forward;
        final Vec3 right;
        final Vec3 up;
        final double length;
        final double angle;
        /** Precomputed cone directions for the moon wave (layers x segments). */
        final Vec3[][] moonDirections;

        /**
         * Precomputes 3 × 33 unit directions: 33 endpoints for 32 segments across a cone of the
         * given angle centred on forward. Each layer tilts its sweep axis by (layer−1) × 0.12
         * along up. For a 90° angle, index 0 lies at −45° and index 32 at +45°.
         */
        static Vec3[][] moonDirections(Vec3 forward, Vec3 right, Vec3 up, double angle) {
            Vec3[][] out = new Vec3[3][33];
            for (int layer = 0; layer < 3; layer++) {
                Vec3 rotated = right.add(up.scale((layer - 1) * 0.12D)).normalize();
                for (int index = 0; index <= 32; index++) {
                    double value = -angle / 2.0D + angle * index / 32.0D;
                    out[layer][index] = forward.scale(Math.cos(value)).add(rotated.scale(Math.sin(value)));
                }
            }
            return out;
        }

        Burst(ClientLevel level, int kind, int actor, Vec3 at, Vec3 forward, float length, float angle) {
            super(level, at);
            this.kind = kind;
            this.actor = actor;
            this.at = at;
            // A near-zero direction falls back to +Z. right is forward × +Y, which vanishes when
            // forward is vertical, hence the +X fallback. up then completes the frame, so later
            // strokes always have usable perpendiculars.
            this.forward = forward.lengthSqr() < 1.0E-3D ? new Vec3(0.0D, 0.0D, 1.0D) : forward.normalize();
            Vec3 sideways = this.forward.cross(new Vec3(0.0D, 1.0D, 0.0D));
            this.right = sideways.lengthSqr() < 1.0E-3D ? new Vec3(1.0D, 0.0D, 0.0D) : sideways.normalize();
            this.up = this.right.cross(this.forward).normalize();
            // Length is clamped to 0–48 blocks and angle to 1–180 degrees before conversion to
            // radians.
            this.length = Math.clamp(length, 0.0F, 48.0F);
            this.angle = Math.toRadians(Math.clamp(angle, 1.0F, 180.0F));
            // Lifetime in ticks by kind: 12 for 1 and 10, 16 for 2, 8 for 7 and 8, and 20 for
            // everything else.
            this.lifetime = kind == 1 ? 12 : kind == 2 ? 16 : kind == 7 || kind == 8 ? 8 : kind == 10 ? 12 : 20;
            // The box is inflated by length plus 3 so the effect is not culled while its far end
            // is still on screen.
            setBoundingBox(new AABB(at, at).inflate(this.length + 3.0D));
            // Only kind 2 gets the direction table; every other kind leaves it null, and only the
            // kind 2 branch reads it.
            this.moonDirections = kind == 2 ? moonDirections(this.forward, this.right, this.up, this.angle) : null;
        }

        @Override
        public void tick() {
            // Age is the only state that advances; the burst never moves.
            if (++age >= lifetime) {
                remove();
            }
        }

        @Override
        public void render(VertexConsumer buffer, Camera camera, float partial) {
            // The counter slot is clamped so an out-of-range kind cannot index outside the array.
            // fade = (1−age)^1.5, so at half life the alpha is about 0.35.
            drawn[Math.clamp(kind, 0, drawn.length - 1)]++;
            double age = Math.clamp((this.age + partial) / lifetime, 0.0F, 1.0F);
            float fade = (float) Math.pow(1.0D - age, 1.5D);
            Vec3 cameraPos = camera.getPosition();

            if (kind == 1) {
                // Tenko: a crimson lash along the dash path plus rings and sparks.
                Vec3 from = at.add(forward.scale(0.45D)), to = at.add(forward.scale(length));
                // Three passes whose index doubles as colour kind, with widths 0.23, 0.09 and
                // 0.018 that shrink to 30% by the end of life. Each pass is drawn flat along up
                // and again along right, so the lash is visible from the side and from above.
                for (int index = 0; index < 3; index++) {
                    double width = (index == 0 ? 0.23D : index == 1 ? 0.09D : 0.018D) * (1.0D - age * 0.7D);
                    line(buffer, cameraPos, from, to, up, width, index, fade * (index == 0 ? 0.4F : 0.85F));
                    line(buffer, cameraPos, from, to, right, width * 0.6D, index, fade * 0.6F);
                }
                // Open rings sit at 20%, 50% and 80% of the length. They grow from radius 0.16 to
                // 0.61 and rotate backwards as age rises.
                for (int index = 0; index < 3; index++) {
                    Vec3 center = at.add(forward.scale(length * (0.20D + index * 0.30D)));
                    arc(buffer, cameraPos, center, right, up, 0.16D + 0.45D * age, index * 2 - age * 2,
                            4.8D, 0.018D, 1, fade * 0.6F);
                }
                sparks(buffer, cameraPos, to, right, up, age, 0.75D, 10, fade);
                return;
            }

            if (kind == 2) {
                // Full Moon: layered crescents fanned across the wave's cone,
                // with short spikes along its rim.
                for (int layer = 0; layer < 3; layer++) {
                    for (int ring = 0; ring < 3; ring++) {
                        // The radius eases from 80% to 100% of length over the first quarter of
                        // life, and each deeper layer sits 0.28 closer and 0.14 higher or lower.
                        // For length 6 at age 0.1, layer 0 gets 6 × (0.8 + 0.2 × 0.4) = 5.28.
                        double radius = length * (0.80D + 0.20D * Math.min(1.0D, age * 4.0D)) - layer * 0.28D;
                        double width = ring == 0 ? 0.48D : ring == 1 ? 0.19D : 0.035D;
                        Vec3 center = at.add(0.0D, (layer - 1) * 0.14D, 0.0D);
                        for (int index = 0; index < 32; index++) {
                            double edgeFrame = ARC_EDGE[index];
                            double rim = width * edgeFrame;
                            Vec3 first = moonDirections[layer][index], second = moonDirections[layer][index + 1];
                            quad(buffer, cameraPos, center.add(first.scale(radius - rim)), center.add(second.scale(radius - rim)),
                                    center.add(second.scale(radius + rim)), center.add(first.scale(radius + rim)),
                                    ring, fade * (layer == 0 ? 0.9F : 0.5F) * (float) edgeFrame);
                        }
                        // The first loop draws the band flat in the cone plane; this second loop
                        // raises a vertical band along up at the same radius, so the crescent
                        // still shows when seen edge-on.
                        for (int index = 0; index < 32; index++) {
                            Vec3 first = moonDirections[layer][index], second = moonDirections[layer][index + 1];
                            Vec3 firstPoint = center.add(first.scale(radius)), secondPoint = center.add(second.scale(radius));
                            Vec3 edge = up.scale(width * 0.7D * ARC_EDGE[index]);
                            quad(buffer, cameraPos, firstPoint.subtract(edge), secondPoint.subtract(edge), secondPoint.add(edge),
                                    firstPoint.add(edge), ring, fade * (layer == 0 ? 0.75F : 0.3F));
                        }
                    }
                }
                // Twelve spikes sit at evenly spaced cone angles in the untilted forward/right
                // plane and drift from 0.9 to 1.1 of length.
                for (int index = 0; index < 12; index++) {
                    double value = -angle / 2.0D + angle * (index + 0.5D) / 12.0D;
                    Vec3 direction = forward.scale(Math.cos(value)).add(right.scale(Math.sin(value)));
                    Vec3 tip = at.add(direction.scale(length * (0.9D + age * 0.2D)));
                    line(buffer, cameraPos, tip, tip.add(direction.scale(0.25D)), up, 0.025D, 1, fade * 0.8F);
                }
                return;
            }

            if (kind == 10) {
                // Dash: a tapered slash plane along the path with a crown
                // and sparks at its end.
                Vec3 tip = at.add(forward.scale(length));
                // Each layer draws two strokes offset ±0.12 along up. The crown arc is centred on
                // the tip in the plane of the up−right and up+right diagonals, so it stands across
                // the path, sweeping 2.4 radians from −1.2.
                for (int layer = 0; layer < 3; layer++) {
                    for (int side = 0; side < 2; side++) {
                        Vec3 edge = up.scale(side == 0 ? 0.12D : -0.12D);
                        line(buffer, cameraPos, at.add(edge), tip.add(edge), up,
                                layer == 0 ? 0.12D : layer == 1 ? 0.045D : 0.012D,
                                layer, fade * (layer == 0 ? 0.35F : 0.8F));
                        arc(buffer, cameraPos, tip, up.subtract(right).normalize(), up.add(right).normalize(),
                                1.4D + age * 0.15D, -1.2D, 2.4D, layer == 0 ? 0.21D : layer == 1 ? 0.075D : 0.018D,
                                layer, fade * 0.8F);
                    }
                }
                sparks(buffer, cameraPos, tip, right, up, age, 1.0D, 12, fade * 0.8F);
                return;
            }

            // A missing actor (dash passes −1) leaves the centre at the spawn point.
            Vec3 center = at;
            Entity entity = level.getEntity(actor);
            if (entity != null && kind >= 3 && kind <= 5) {
                center = entity.getPosition(partial);
            }
            // Kind 7 uses the spawn point even if an actor is known.
            if (kind == 7) {
                sparks(buffer, cameraPos, at, right, up, age, 0.7D, 9, fade);
                return;
            }
            if (kind == 3 || kind == 8 || kind == 9) {
                // Kinds 3 and 9 move the crest to the same forehead offset that the Noto follower
                // uses (0.27 right, 0.95 up); kind 8 draws at the centre itself. The 6.28-radian
                // sweep closes the ring.
                Vec3 crest = kind == 8 ? center : center.add(right.scale(0.27D)).add(0.0D, 0.95D, 0.0D);
                line(buffer, cameraPos, crest.subtract(right.scale(0.25D)), crest.add(right.scale(0.25D)), up, 0.025D, 2, fade);
                line(buffer, cameraPos, crest.subtract(up.scale(0.35D)), crest.add(up.scale(0.35D)), right, 0.016D, 2, fade);
                arc(buffer, cameraPos, crest, right, up, 0.10D + age * 0.50D, 0.0D, 6.28D,
                        0.018D, 1, fade * 0.6F);
                sparks(buffer, cameraPos, crest, right, up, age, 0.40D, 5, fade * 0.7F);
            } else {
                // Rings lie in the world XZ plane whatever the facing. Kind 6 puts both rings 0.65
                // below the centre, while other kinds stack them at 0.05 and 0.35. Kind 5 widens
                // faster and sends longer streaks twice as high.
                Vec3 horizontal = new Vec3(1.0D, 0.0D, 0.0D), vertical = new Vec3(0.0D, 0.0D, 1.0D);
                for (int index = 0; index < 2; index++) {
                    arc(buffer, cameraPos, center.add(0.0D, kind == 6 ? -0.65D : 0.05D + index * 0.30D, 0.0D), horizontal, vertical,
                            0.25D + age * (kind == 5 ? 1.4D : 0.9D), age * 2.0D + index * 2.7D,
                            5.4D, 0.04D * (1.0D - age), 1, fade * 0.7F);
                }
                for (int index = 0; index < 9; index++) {
                    double value = index * 2.39996D;
                    double radius = 0.25D + age * 0.65D;
                    Vec3 point = center.add(Math.cos(value) * radius, (kind == 6 ? -0.30D : 0.15D) + age * (kind == 5 ? 2.0D : 1.0D), Math.sin(value) * radius);
                    line(buffer, cameraPos, point, point.add(0.0D, kind == 5 ? 0.40D : 0.15D, 0.0D), right, 0.020D,
                            index % 3 == 0 ? 2 : 1, fade);
                }
            }
        }
    }

    /**
     * Map from entity id to that player's follower; tick skips ids already present, so there is at
     * most one follower per id. world holds the level the map belongs to and is compared by
     * identity.
     */
    static final Map<Integer, Follow> followers = new HashMap<>();
    static ClientLevel world;

    /** Removes the actor's follower effect, if it has one. */
    public static void cancel(int actor) {
        // The entry is removed first, so the follower's own remove finds no entry for this id and
        // does not remove anything again.
        Follow follow = followers.remove(actor);
        if (follow != null) {
            follow.remove();
        }
    }

    public static void cue(SkillPresentation.Cue cue) {
        Minecraft client = Minecraft.getInstance();
        if (client.level == null || BladeVfx.sprites == null) {
            return;
        }
        // Kind 0 only clears the actor's follower. tick adds a new one on its next pass if the
        // player still qualifies.
        if (cue.kind() == 0) {
            cancel(cue.actor());
            return;
        }
        client.particleEngine.add(new Burst(client.level, cue.kind(), cue.actor(),
                cue.origin(), cue.direction(), cue.length(), cue.angle()));
    }

    public static void dash(Visuals.Burst wire) {
        Minecraft client = Minecraft.getInstance();
        if (client.level == null || BladeVfx.sprites == null) {
            return;
        }
        // Kind 10 with actor −1 never resolves an entity. The zero angle is clamped to one degree
        // and is not read by the dash branch.
        client.particleEngine.add(new Burst(client.level, 10, -1, wire.origin(), wire.direction(), wire.length(), 0.0F));
    }

    /**
     * Keeps one follower effect on every nearby player holding a melee
     * weapon; all followers are dropped when the level changes.
     */
    public static void tick() {
        Minecraft client = Minecraft.getInstance();
        if (client.level != world) {
            // Iterates a copy because Follow.remove deletes from followers, and changing the map
            // during direct iteration would throw ConcurrentModificationException.
            for (Follow follow : List.copyOf(followers.values())) {
                follow.remove();
            }
            followers.clear();
            world = client.level;
        }
        if (world == null || client.player == null || client.isPaused() || BladeVfx.sprites == null) {
            return;
        }

        // Admission needs a living player within 48 blocks of the local player, holding a melee
        // item, with no follower yet. Follow.tick applies the same tests to evict it later.
        for (AbstractClientPlayer player : world.players()) {
            if (followers.containsKey(player.getId()) || !player.isAlive()
                    || player.distanceToSqr(client.player) >= 48.0D * 48.0D
                    || !CombatCompat.melee(player.getMainHandItem())) {
                continue;
            }
            Follow follow = new Follow(world, player.getId());
            followers.put(player.getId(), follow);
            client.particleEngine.add(follow);
        }
    }

    /**
     * Per-player effect that lives until its own checks remove it, hence the maximum lifetime. The
     * constructor reads the entity's position, so the id must resolve to an entity at creation,
     * which tick guarantees by taking ids from world.players().
     */
    static final class Follow extends Ink {
        final int actor;
        AABB lastActorBox;

        Follow(ClientLevel level, int actor) {
            super(level, level.getEntity(actor).position());
            this.actor = actor;
            this.lifetime = Integer.MAX_VALUE;
        }

        @Override
        public void remove() {
            super.remove();
            // The entry is only removed when it still points to this instance, so a stale follower
            // cannot drop a newer one registered under the same id.
            if (followers.get(actor) == this) {
                followers.remove(actor);
            }
        }

        @Override
        public void tick() {
            Minecraft client = Minecraft.getInstance();
            // The pattern match also covers an entity that has left the level, because getEntity
            // then gives null.
            if (!(level.getEntity(actor) instanceof AbstractClientPlayer player) || !player.isAlive()
                    || client.player == null
                    || player.distanceToSqr(client.player) > 48.0D * 48.0D
                    || !CombatCompat.melee(player.getMainHandItem())) {
                remove();
                return;
            }

            AABB actorBox = player.getBoundingBox();
            // The reference comparison avoids re-inflating every tick; AABB is immutable, so a
            // move yields a new instance and a new culling box 4 blocks larger.
            if (actorBox != lastActorBox) {
                setBoundingBox(actorBox.inflate(4.0D));
                lastActorBox = actorBox;
            }
            ++age;
        }

        @Override
        public void render(VertexConsumer buffer, Camera camera, float partial) {
            if (!(level.getEntity(actor) instanceof AbstractClientPlayer player)) {
                return;
            }

            // The cast relies on every client player implementing SpellCaster.Player. The
            // animation layer is read as a value channel: the X of a named part's POSITION
            // transform carries a number.
            SpellCast.Process process = ((SpellCaster.Player) player).getSpellCastProcess();
            AnimationStack stack = PlayerAnimationAccess.getPlayerAnimLayer(player);
            // Nothing is drawn unless the player is aiming a skill this preview owns, has one of
            // the three effects, or the skillActive channel is above 0.5.
            if (!SamuraiAimPreview.owns(process) && !player.hasEffect(Samurai.NOTO)
                    && !player.hasEffect(Samurai.SHINTO) && !player.hasEffect(Samurai.BUSHIDO)
                    && stack.get3DTransform("skillActive", TransformType.POSITION, partial, Vec3f.ZERO).getX() <= 0.5F) {
                return;
            }

            Vec3 at = player.getPosition(partial);
            Vec3 cameraPos = camera.getPosition();
            Vec3 up = new Vec3(0.0D, 1.0D, 0.0D);
            Vec3 look = player.getLookAngle();
            // right is horizontal; looking straight up or down makes the cross product near zero,
            // so +X is used instead. clock counts seconds at 20 ticks each.
            Vec3 right = look.cross(up).normalize();
            if (right.lengthSqr() < 0.01D) {
                right = new Vec3(1.0D, 0.0D, 0.0D);
            }
            double clock = (player.tickCount + partial) / 20.0D;

            if (process != null && SamuraiAimPreview.owns(process)) {
                // issen maps to 6, tenko to 1 and anything else to 2. chargeAge is the cast
                // fraction, and the length floor of 1 avoids dividing by zero.
                int aimKind = process.id().getPath().equals("issen") ? 6 : process.id().getPath().equals("tenko") ? 1 : 2;
                double chargeAge = Math.clamp((process.spellCastTicksSoFar(level.getGameTime()) + partial)
                        / Math.max(1, process.length()), 0.0F, 1.0F);
                drawn[11]++;
                Vec3 center = at.add(0.0D, 1.0D, 0.0D).add(look.scale(0.5D));
                for (int obi = 0; obi < 3; obi++) {
                    // Alternate bands spin in opposite directions. Tenko uses the upright right/up
                    // plane and the others the horizontal plane, and the radius shrinks to 55% at
                    // full charge (Full Moon goes from 1.20 to 0.66).
                    double radius = (aimKind == 2 ? 1.20D : 0.75D) * (1.0D - chargeAge * 0.45D);
                    double spin = clock * (obi % 2 == 0 ? 2.0D : -2.0D) + obi * 2.1D;
                    arc(buffer, cameraPos, center, aimKind == 1 ? right : new Vec3(1.0D, 0.0D, 0.0D),
                            aimKind == 1 ? up : new Vec3(0.0D, 0.0D, 1.0D), radius, spin, 1.7D,
                            0.025D + chargeAge * 0.018D, 1, (float) (0.22D + chargeAge * 0.40D));
                }
                // Six motes fall inward to the centre over a 1.25-second cycle and brighten as
                // they close in.
                for (int mote = 0; mote < 6; mote++) {
                    double phase = (clock * 0.8D + mote / 6.0D) % 1.0D;
                    double value = mote * 2.39996D;
                    Vec3 direction = right.scale(Math.cos(value)).add(up.scale(Math.sin(value)));
                    Vec3 tip = center.add(direction.scale((1.0D - phase) * 1.1D));
                    line(buffer, cameraPos, tip.add(direction.scale(0.15D)), tip, up, 0.012D,
                            2, (float) (phase * 0.55D));
                }
            }

            int visibleKind = Math.round(stack.get3DTransform("skillKind", TransformType.POSITION, partial, Vec3f.ZERO).getX());
            double trailAge = stack.get3DTransform("skillClock", TransformType.POSITION, partial, Vec3f.ZERO).getX();
            if ((visibleKind == 1 || visibleKind == 2 || visibleKind == 6)
                    && stack.get3DTransform("skillActive", TransformType.POSITION, partial, Vec3f.ZERO).getX() > 0.5F
                    && stack.get3DTransform("skillPhase", TransformType.POSITION, partial, Vec3f.ZERO).getX() > 0.5F
                    && trailAge > 0.0D && trailAge < 0.27D) {
                Vec3[] base = visibleKind == 1 ? SkillPaths.TENKO_RELEASE_BASE
                        : visibleKind == 2 ? SkillPaths.FULL_MOON_RELEASE_BASE : SkillPaths.ISSEN_RELEASE_BASE;
                Vec3[] tip = visibleKind == 1 ? SkillPaths.TENKO_RELEASE_TIP
                        : visibleKind == 2 ? SkillPaths.FULL_MOON_RELEASE_TIP : SkillPaths.ISSEN_RELEASE_TIP;
                // Only the last 0.10 of the path age is drawn, in 16 steps; for example, trailAge
                // 0.20 covers 0.10 to 0.20. The window opens only while trailAge is between 0 and
                // 0.27.
                double startAge = Math.max(0.0D, trailAge - 0.10D);
                float yaw = Mth.rotLerp(partial, player.yRotO, player.getYRot());
                for (int obi = 0; obi < 3; obi++) {
                    for (int segment = 0; segment < 16; segment++) {
                        double firstAge = startAge + (trailAge - startAge) * segment / 16.0D;
                        double secondAge = startAge + (trailAge - startAge) * (segment + 1) / 16.0D;
                        // Each band runs from a point width of the way along base→tip out to the
                        // tip, so obi 0 covers 85% of the blade and obi 2 only the outer 6%. Alpha
                        // rises towards the newest segment.
                        double width = obi == 0 ? 0.15D : obi == 1 ? 0.55D : 0.94D;
                        Vec3 firstA = SkillPaths.at(base, firstAge), firstB = SkillPaths.at(tip, firstAge);
                        Vec3 secondA = SkillPaths.at(base, secondAge), secondB = SkillPaths.at(tip, secondAge);
                        // Local path points are placed in the world from the player's position and
                        // interpolated yaw.
                        quad(buffer, cameraPos, ParryPath.world(firstA.lerp(firstB, width), at, yaw),
                                ParryPath.world(secondA.lerp(secondB, width), at, yaw),
                                ParryPath.world(secondB, at, yaw), ParryPath.world(firstB, at, yaw),
                                obi, (float) ((segment + 1) / 16.0D * (obi == 2 ? 0.9D : 0.42D)));
                    }
                }
                // These slots are shared with the Burst kinds 1, 2 and 6.
                drawn[visibleKind]++;
            }

            if (player.hasEffect(Samurai.NOTO)) {
                Vec3 forehead = at.add(right.scale(0.27D)).add(0.0D, 0.95D, 0.0D);
                // pulse swings between 0 and 1 about every 1.26 seconds.
                double pulse = 0.5D + 0.5D * Math.sin(clock * 5.0D);
                line(buffer, cameraPos, forehead.subtract(look.scale(0.27D)), forehead.add(look.scale(0.27D)), up, 0.018D, 1, (float) (0.25D + 0.30D * pulse));
                arc(buffer, cameraPos, forehead, right, up, 0.10D + pulse * 0.03D, 0.0D, Math.PI * 2.0D, 0.008D, 2, 0.65F);
                drawn[3]++;
            }
            if (player.hasEffect(Samurai.SHINTO)) {
                // Two horizontal open rings at the feet and at 0.76 height counter-rotate.
                for (int ring = 0; ring < 2; ring++) {
                    arc(buffer, cameraPos, at.add(0.0D, 0.06D + ring * 0.70D, 0.0D), new Vec3(1.0D, 0.0D, 0.0D),
                            new Vec3(0.0D, 0.0D, 1.0D), 0.72D, clock * (ring == 0 ? 1.0D : -1.0D) + ring * 2.5D,
                            4.2D, 0.065D, 1, 0.70F);
                }
                // The upright ring is drawn twice at the same spot: a wide dark band (kind 0)
                // under a thin white core (kind 2).
                arc(buffer, cameraPos, at.add(0.0D, 0.85D, 0.0D), right, up, 0.85D, clock * 0.7D,
                        4.4D, 0.055D, 0, 0.65F);
                arc(buffer, cameraPos, at.add(0.0D, 0.85D, 0.0D), right, up, 0.85D, clock * 0.7D,
                        4.4D, 0.012D, 2, 0.65F);
                for (int spark = 0; spark < 5; spark++) {
                    // Each spark's alpha follows sin(phase·π), so it fades in and out as it rises
                    // a full block.
                    double value = spark * 2.4D - clock * 0.4D, phase = (clock * 0.6D + spark * 0.2D) % 1.0D;
                    Vec3 point = at.add(Math.cos(value) * 0.45D, 0.25D + phase, Math.sin(value) * 0.45D);
                    line(buffer, cameraPos, point, point.add(0.0D, 0.13D, 0.0D), right, 0.015D,
                            2, (float) (Math.sin(phase * Math.PI) * 0.7D));
                }
                drawn[4]++;
            }
            if (player.hasEffect(Samurai.BUSHIDO)) {
                for (int ribbon = 0; ribbon < 2; ribbon++) {
                    // Both ribbons share one phase: ribbon 0 is thick and dark, ribbon 1 thin and
                    // bright, so they overlap as a core and an edge.
                    helix(buffer, cameraPos, at.add(0.0D, 0.04D, 0.0D), 0.58D, clock * 2.0D, 1.7D,
                            ribbon, ribbon == 0 ? 0.65F : 0.80F);
                }
                for (int blade = 0; blade < 7; blade++) {
                    double value = blade * 2.4D, phase = (clock * 1.2D + blade * 0.17D) % 1.0D;
                    Vec3 point = at.add(Math.cos(value) * 0.55D, 0.05D + phase * 1.5D, Math.sin(value) * 0.55D);
                    // Each blade leans back toward the vertical axis as it climbs 1.5 blocks per
                    // cycle, narrowing as it rises.
                    Vec3 offset = new Vec3(-Math.cos(value) * 0.15D, 0.35D, -Math.sin(value) * 0.15D);
                    line(buffer, cameraPos, point, point.add(offset), right,
                            0.035D * (1.0D - phase), blade % 3 == 0 ? 2 : 1, (float) (Math.sin(phase * Math.PI) * 0.70D));
                }
                arc(buffer, cameraPos, at.add(0.0D, 0.04D, 0.0D), new Vec3(1.0D, 0.0D, 0.0D),
                        new Vec3(0.0D, 0.0D, 1.0D), 0.82D, clock, 5.4D, 0.040D, 0, 0.60F);
                drawn[5]++;
            }
        }
    }
}
