package server.samurai;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;

/**
 * The answer to a parried hit: a sweep in front of the player through the parry_counter spell, with
 * the noto stored when the parry began.
 */
public final class ParryCounter {
    /** Players whose parry took a hit this tick. */
    private static final Set<UUID> PENDING = new HashSet<>();

    /**
     * Strikes at the end of the tick the parry took its hit, outside the attacker's damage call.
     * Registered before Combat's own tick listener, so the stored noto is still there.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> {
            for (var id : Set.copyOf(PENDING)) {
                var player = event.getServer().getPlayerList().getPlayer(id);
                if (player != null && player.isAlive()) strike(player);
            }
            PENDING.clear();
        });
    }

    public static void begin(ServerPlayer player) {
        PENDING.add(player.getUUID());
        Combat.sound(player, SoundEvents.PLAYER_ATTACK_CRIT, 1.0F, 1.6F);
    }

    // Throws if parry_counter is not in the level's spell registry.
    private static void strike(ServerPlayer player) {
        var spell = SpellRegistry.from(player.level()).getHolder(Samurai.id("parry_counter")).orElseThrow();
        Combat.withSpell(player, spell, new SpellExecution.ImpactContext(), () ->
                Combat.arc(player, Combat.reach(player), CombatData.values.moonAngle(), Combat.coefficient(spell, 1.0)));
    }
}
