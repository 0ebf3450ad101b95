// Stand-in for playerAnimator's PlayerAnimationRegistry: the first animation of a Bedrock-format player_animation file.
package dev.kosmx.playerAnim.minecraftApi;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
public final class PlayerAnimationRegistry {
    /**
     * Reads the file on each call. playerAnimator looks up animations loaded on resource reload.
     */
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        var file = ResourceManager.json("assets/" + id.getNamespace() + "/player_animation/" + id.getPath() + ".json");
        if (file == null) return null;
        return new KeyframeAnimation(file.getAsJsonObject("animations").entrySet().iterator().next().getValue().getAsJsonObject());
    }
}
