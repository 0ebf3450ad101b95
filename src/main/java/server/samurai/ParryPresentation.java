package server.samurai;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** The parry guard: a crest at the head, shown again every 10 ticks while the guard lasts. */
public final class ParryPresentation {
    /** Guard ticks left per player. */
    private static final Map<UUID, Integer> GUARDS = new HashMap<>();

    public static void register() {
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> GUARDS.entrySet().removeIf(entry -> {
            var player = event.getServer().getPlayerList().getPlayer(entry.getKey());
            // A guard ends with its time, its player, or the parry itself.
            if (player == null || !player.hasEffect(Samurai.PARRY) || entry.getValue() <= 1) return true;
            entry.setValue(entry.getValue() - 1);
            if (entry.getValue() % 10 == 0) crest(player);
            return false;
        }));
    }

    public static void guard(ServerPlayer player, int ticks) {
        GUARDS.put(player.getUUID(), ticks);
        crest(player);
    }

    /** Ends the guard and its drawing early. */
    public static void interrupt(ServerPlayer player) {
        if (GUARDS.remove(player.getUUID()) != null) SkillPresentation.interrupt(player);
    }

    private static void crest(ServerPlayer player) {
        SkillPresentation.send(player, 9, player.position(), player.getLookAngle(), 0.0, 0.0);
    }
}
