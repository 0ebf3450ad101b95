// Stand-in for playerAnimator's PlayerAnimationAccess.
package dev.kosmx.playerAnim.minecraftApi;
import dev.kosmx.playerAnim.api.layered.AnimationStack;
import java.util.*;
import net.minecraft.client.player.AbstractClientPlayer;
public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, AnimationStack> STACKS = new WeakHashMap<>();
    /**
     * Stacks sit in a weak map here, not on the player.
     */
    public static AnimationStack getPlayerAnimLayer(AbstractClientPlayer player) {
        return STACKS.computeIfAbsent(player, key -> new AnimationStack());
    }
}
