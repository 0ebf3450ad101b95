// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.server.level.ServerPlayer;
public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    public void handleAnimate(ServerboundSwingPacket packet) { }
}
