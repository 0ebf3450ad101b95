package server.samurai;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * The combat tree's values and hooks. No talents exist, so each value is the config's base value;
 * the hooks do what a vanilla attack does to the player, since a skill is one.
 */
public final class TreeCombat {
    /** The multiplier a consumed noto gives, 1.2 by default. */
    public static double noto(ServerPlayer player) {
        return CombatData.values.noto();
    }

    /** Multiplies a basic attack's boost. */
    public static double basic(ServerPlayer player) {
        return CombatData.values.basic();
    }

    /** Multiplies full_moon's radius; the client preview reads it too, so it reads only the common config. */
    public static double moon(Player player) {
        return CombatData.values.moon();
    }

    /** A skill ends the use of an item, such as a raised shield or a drawn bow. */
    public static void beforeCast(ServerPlayer player, String identifier) {
        player.stopUsingItem();
    }

    /** A skill spends the attack's charge, so the next basic attack charges anew. */
    public static void afterCast(ServerPlayer player, String identifier) {
        player.resetAttackStrengthTicker();
    }

    /** A delivered skill tires the player as a vanilla attack does. */
    public static void tick(ServerPlayer player) {
        player.causeFoodExhaustion(0.1F);
    }
}
