// Stand-in for Minecraft 1.21.1's ServerboundSwingPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.InteractionHand;

public record ServerboundSwingPacket(InteractionHand getHand) {
}
