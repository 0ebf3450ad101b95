// Stand-in for Minecraft's ServerboundSwingPacket.
package net.minecraft.network.protocol.game;
import net.minecraft.world.InteractionHand;
public record ServerboundSwingPacket(InteractionHand getHand) { }
