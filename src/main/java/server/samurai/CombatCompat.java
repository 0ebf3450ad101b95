package server.samurai;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

/** Readings of the game and the config that the skills depend on. */
public final class CombatCompat {
    /** Swords, the katana among them, are the melee weapons. */
    public static boolean melee(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof SwordItem;
    }

    /** An attack is disabled while the held weapon is on cooldown. */
    public static boolean attackDisabled(ServerPlayer player) {
        return player.getCooldowns().isOnCooldown(player.getMainHandItem().getItem());
    }

    /** The entity interaction range, on the server and the local player alike. */
    public static double reach(Player player) {
        return player.entityInteractionRange();
    }

    public static boolean fastAttacks() {
        return CombatData.values.fastAttacks();
    }
}
