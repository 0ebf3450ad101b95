// Stand-in for NeoForge's RegisterParticleProvidersEvent: a sprite set is the first texture of the type's particle file.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.Event;
public class RegisterParticleProvidersEvent extends Event {
    public <T> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        var id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        var file = ResourceManager.json("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
        var sprite = new TextureAtlasSprite(ResourceLocation.parse(file.getAsJsonArray("textures").get(0).getAsString()));
        // The provider that create returns is discarded, whereas Minecraft's particle engine keeps
        // it to spawn particles of this type.
        registration.create((age, lifetime) -> sprite);
    }
}
