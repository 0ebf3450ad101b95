// Stand-in for Minecraft 1.21.1's ServerGamePacketListenerImpl: the swing packet's handler, which a
// mixin of the mod joins; the stand-in host has no arm to animate.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;

    public void handleAnimate(ServerboundSwingPacket packet) {
    }
}
