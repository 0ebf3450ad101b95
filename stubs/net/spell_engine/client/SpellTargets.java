// Stand-in for Spell Engine's client lookup of the local player's spell targets.
package net.spell_engine.client;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.utils.TargetHelper;
public final class SpellTargets {
    public static List<Entity> find(LocalPlayer player, SpellCast.Process process) {
        if (process == null) return List.of();
        var target = TargetHelper.targetFromRaycast(player, process.spell().value().range, entity -> true);
        return target == null ? List.of() : List.of(target);
    }
}
