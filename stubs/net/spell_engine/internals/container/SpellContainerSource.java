// Stand-in for Spell Engine's SpellContainerSource: a player's active spells are those the main-hand
// item's assignment, data/<namespace>/spell_assignments/<item path>.json, names.
package net.spell_engine.internals.container;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;

public final class SpellContainerSource {
    public static List<Holder<Spell>> activeSpellsOf(Player player) {
        var spells = new ArrayList<Holder<Spell>>();
        var stack = player.getMainHandItem();
        var item = stack.isEmpty() ? null : BuiltInRegistries.ITEM.getKey(stack.getItem());
        var stream = item == null ? null : SpellContainerSource.class.getResourceAsStream(
                "/data/" + item.getNamespace() + "/spell_assignments/" + item.getPath() + ".json");
        if (stream == null) return spells;
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            for (var id : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("spell_ids")) {
                SpellRegistry.from(player.level()).getHolder(ResourceLocation.parse(id.getAsString())).ifPresent(spells::add);
            }
        } catch (java.io.IOException error) {
            throw new java.io.UncheckedIOException(error);
        }
        return spells;
    }
}
