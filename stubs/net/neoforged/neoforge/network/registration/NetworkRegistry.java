// Stand-in for NeoForge's NetworkRegistry.
package net.neoforged.neoforge.network.registration;
import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
public final class NetworkRegistry {
    record Channel<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        void deliver(CustomPacketPayload payload) {
            var buffer = Unpooled.buffer();
            @SuppressWarnings("unchecked") T typed = (T) payload;
            codec.encode(buffer, typed);
            // Work given to enqueueWork runs at once on the sender's thread; NeoForge schedules it
            // on the receiving side's main thread.
            handler.handle(codec.decode(buffer), work -> CompletableFuture.runAsync(work, Runnable::run));
        }
    }
    static final Map<CustomPacketPayload.Type<?>, Channel<?>> CLIENT_BOUND = new HashMap<>();
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        var client = Minecraft.getInstance().player;
        var channel = CLIENT_BOUND.get(payload.type());
        if (channel == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        if (client != null && client.getUUID().equals(player.getUUID())) channel.deliver(payload);
    }
}
