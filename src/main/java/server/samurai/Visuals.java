/*
 * Carries the dash burst as a network payload and draws sweep particles along its path. emit sends
 * one Burst to the player and those tracking it, then places puffs of sweep particles at steps
 * along the direction from the origin.
 */
package server.samurai;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/** The dash burst: a payload CrimsonFx draws, and sweep particles along the path. */
public final class Visuals {
    public record Burst(Vec3 origin, Vec3 direction, float length) implements CustomPacketPayload {
        public static final Type<Burst> TYPE = new Type<>(Samurai.id("burst"));
        /**
         * Origin and direction go out as three doubles each, then length as a float, and the
         * reader reads them back in that same order.
         */
        public static final StreamCodec<ByteBuf, Burst> STREAM_CODEC = StreamCodec.of((buffer, burst) -> {
            SkillPresentation.write(buffer, burst.origin);
            SkillPresentation.write(buffer, burst.direction);
            buffer.writeFloat(burst.length);
        }, buffer -> new Burst(SkillPresentation.read(buffer), SkillPresentation.read(buffer), buffer.readFloat()));

        @Override
        public Type<Burst> type() {
            return TYPE;
        }
    }

    /** Sends the burst and, every block along the path, count sweep particles spread by spread. */
    public static void emit(ServerPlayer player, int count, Vec3 origin, Vec3 direction, double length, double spread) {
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new Burst(origin, direction, (float) length));
        // Steps run 0, 1, and so on up to the largest whole number not above length. A length of 6
        // gives 7 puffs, a length of 0 gives one at the origin, and a negative length gives none.
        // The puffs are a block apart only when direction has unit length.
        for (double step = 0.0; step <= length; step += 1.0) {
            Combat.particles(player, origin.add(direction.scale(step)), ParticleTypes.SWEEP_ATTACK, count, spread);
        }
    }
}
