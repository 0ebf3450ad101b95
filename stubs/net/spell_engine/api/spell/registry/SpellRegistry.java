// Stand-in for Spell Engine's SpellRegistry: reads data/<namespace>/spell/<path>.json from the
// classpath the first time a spell is asked for.
package net.spell_engine.api.spell.registry;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

public final class SpellRegistry {
    private static final SpellRegistry INSTANCE = new SpellRegistry();
    private static final ResourceLocation KEY = ResourceLocation.fromNamespaceAndPath("spell_engine", "spell");
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(SpellSchool.class,
            (JsonDeserializer<SpellSchool>) (json, type, context) -> SpellSchools.byId(json.getAsString())).create();
    private final Map<ResourceLocation, Optional<Holder.Reference<Spell>>> spells = new HashMap<>();

    public static SpellRegistry from(Level level) {
        return INSTANCE;
    }

    public Optional<Holder.Reference<Spell>> getHolder(ResourceLocation id) {
        return spells.computeIfAbsent(id, key -> {
            var stream = SpellRegistry.class.getResourceAsStream("/data/" + id.getNamespace() + "/spell/" + id.getPath() + ".json");
            if (stream == null) return Optional.empty();
            try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                return Optional.of(new Holder.Reference<>(new ResourceKey<>(KEY, id), GSON.fromJson(reader, Spell.class)));
            } catch (java.io.IOException error) {
                throw new java.io.UncheckedIOException(error);
            }
        });
    }
}
