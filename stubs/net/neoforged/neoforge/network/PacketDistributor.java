// Stand-in for NeoForge's PacketDistributor; every player of an entity's level tracks it.
package net.neoforged.neoforge.network;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
public final class PacketDistributor {
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        ((ServerLevel) entity.level()).players().forEach(player -> NetworkRegistry.send(player, payload));
    }
}
