// Stand-in for playerAnimator's PlayerAnimationRegistry: reads assets/<namespace>/player_animation/<path>.json
// (Bedrock animation format, its first animation) from the classpath.
package dev.kosmx.playerAnim.minecraftApi;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        var stream = PlayerAnimationRegistry.class.getResourceAsStream(
                "/assets/" + id.getNamespace() + "/player_animation/" + id.getPath() + ".json");
        if (stream == null) return null;
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            var animations = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations");
            return new KeyframeAnimation(animations.entrySet().iterator().next().getValue().getAsJsonObject());
        } catch (java.io.IOException error) {
            throw new java.io.UncheckedIOException(error);
        }
    }
}
