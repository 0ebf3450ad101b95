// Stand-in for Spell Engine's SpellContainerSource: the main-hand item's spell_assignments file names the active spells.
package net.spell_engine.internals.container;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
public final class SpellContainerSource {
    public static List<Holder<Spell>> activeSpellsOf(Player player) {
        var spells = new ArrayList<Holder<Spell>>();
        var stack = player.getMainHandItem();
        var item = stack.isEmpty() ? null : BuiltInRegistries.ITEM.getKey(stack.getItem());
        var assignment = item == null ? null
                : ResourceManager.json("data/" + item.getNamespace() + "/spell_assignments/" + item.getPath() + ".json");
        if (assignment == null) return spells;
        for (var id : assignment.getAsJsonArray("spell_ids")) {
            SpellRegistry.from(player.level()).getHolder(ResourceLocation.parse(id.getAsString())).ifPresent(spells::add);
        }
        return spells;
    }
}
