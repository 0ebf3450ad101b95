// Stand-in for NeoForge's RegisterParticleProvidersEvent: a sprite set is the textures that
// assets/<namespace>/particles/<path>.json names, of which the stand-in takes the first. The stand-in
// host spawns no server-sent particles, so the provider is not kept.
package net.neoforged.neoforge.client.event;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    public <T> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        var id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        var stream = getClass().getResourceAsStream("/assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            var sprite = new TextureAtlasSprite(ResourceLocation.parse(JsonParser.parseReader(reader)
                    .getAsJsonObject().getAsJsonArray("textures").get(0).getAsString()));
            registration.create((age, lifetime) -> sprite);
        } catch (java.io.IOException error) {
            throw new java.io.UncheckedIOException(error);
        }
    }
}
