package server.samurai;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Sends the skills' client effects as cues to the acting player and those tracking it, with their
 * sounds and particles.
 */
public final class SkillPresentation {
    /**
     * One effect for CrimsonFx to draw. kind: 0 ends the actor's follower, 1 tenko lash, 2 full moon
     * wave, 3 noto, 4 shinto, 5 bushido, 6 issen ring, 7 sparks, 8 crest at the origin, 9 crest at
     * the head.
     */
    public record Cue(int kind, int actor, Vec3 origin, Vec3 direction, float length, float angle)
            implements CustomPacketPayload {
        public static final Type<Cue> TYPE = new Type<>(Samurai.id("cue"));
        public static final StreamCodec<ByteBuf, Cue> STREAM_CODEC = StreamCodec.of((buffer, cue) -> {
            buffer.writeInt(cue.kind).writeInt(cue.actor);
            write(buffer, cue.origin);
            write(buffer, cue.direction);
            buffer.writeFloat(cue.length).writeFloat(cue.angle);
        }, buffer -> new Cue(buffer.readInt(), buffer.readInt(), read(buffer), read(buffer),
                buffer.readFloat(), buffer.readFloat()));

        @Override
        public Type<Cue> type() {
            return TYPE;
        }
    }

    static void write(ByteBuf buffer, Vec3 vector) {
        buffer.writeDouble(vector.x).writeDouble(vector.y).writeDouble(vector.z);
    }

    static Vec3 read(ByteBuf buffer) {
        return new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
    }

    /** A player who dies or changes dimension ends the skill effect it is drawn with. */
    public static void register() {
        NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) interrupt(player);
        });
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) interrupt(player);
        });
    }

    static void send(ServerPlayer player, int kind, Vec3 origin, Vec3 direction, double length, double angle) {
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player,
                new Cue(kind, player.getId(), origin, direction, (float) length, (float) angle));
    }

    public static void interrupt(ServerPlayer player) {
        send(player, 0, player.position(), Vec3.ZERO, 0.0, 0.0);
    }

    /** kind 3 noto, 4 shinto, 5 bushido: an aura that follows the player. */
    public static void buff(ServerPlayer player, int kind) {
        send(player, kind, player.position(), player.getLookAngle(), 0.0, 0.0);
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_STRONG, 0.7F, kind == 3 ? 0.8F : 1.2F);
    }

    public static void heal(ServerPlayer player) {
        send(player, 9, player.position(), player.getLookAngle(), 0.0, 0.0);
        Combat.particles(player, player.position().add(0.0, 1.0, 0.0), ParticleTypes.HEART, 3, 0.4);
    }

    /** Sparks on each target a skill hurt; the first also gets a crest. */
    public static void impact(ServerPlayer player, LivingEntity target, boolean primary) {
        var at = target.position().add(0.0, target.getBbHeight() / 2.0, 0.0);
        send(player, 7, at, at.subtract(player.getEyePosition()), 0.0, 0.0);
        Combat.particles(player, at, ParticleTypes.CRIT, 6, 0.25);
        if (!primary) return;
        send(player, 8, at, at.subtract(player.getEyePosition()), 0.0, 0.0);
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_CRIT, 0.8F, 1.0F);
    }

    public static void moon(ServerPlayer player, double range, double angle) {
        send(player, 2, player.position().add(0.0, 1.0, 0.0), Combat.flat(player), range, angle);
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_SWEEP, 1.0F, 0.7F);
    }

    public static void thrust(ServerPlayer player, Vec3 start, Vec3 end) {
        send(player, 1, start, end.subtract(start), start.distanceTo(end), 0.0);
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_STRONG, 1.0F, 1.4F);
    }
}
