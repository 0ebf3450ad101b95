// Stand-in for Spell Engine's SpellRegistry: data/<namespace>/spell/<path>.json, read when first asked for.
package net.spell_engine.api.spell.registry;
import com.google.gson.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_power.api.*;
public final class SpellRegistry {
    private static final SpellRegistry INSTANCE = new SpellRegistry();
    private static final ResourceLocation KEY = ResourceLocation.fromNamespaceAndPath("spell_engine", "spell");
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(SpellSchool.class,
            (JsonDeserializer<SpellSchool>) (json, type, context) -> SpellSchools.byId(json.getAsString())).create();
    private final Map<ResourceLocation, Optional<Holder.Reference<Spell>>> spells = new HashMap<>();
    /**
     * The level is ignored and one shared instance serves every world, unlike Spell Engine, which
     * reads spells from the level's registries.
     */
    public static SpellRegistry from(Level level) { return INSTANCE; }
    public Optional<Holder.Reference<Spell>> getHolder(ResourceLocation id) {
        return spells.computeIfAbsent(id, key -> Optional
                .ofNullable(ResourceManager.json("data/" + id.getNamespace() + "/spell/" + id.getPath() + ".json"))
                .map(json -> new Holder.Reference<>(new ResourceKey<>(KEY, id), GSON.fromJson(json, Spell.class))));
    }
}
