/*
 * Checks, without the mixin loader, what the mixin handlers read. The noto_release animation must
 * load as an infinite loop whose data equals the registry's, and issen_release must not loop. Two
 * calls to AttributeRevisionMixin's change handler must raise its revision to 2.
 */
package server.samurai.mixin;

import static org.junit.jupiter.api.Assertions.*;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;
import org.junit.jupiter.api.Test;
import server.samurai.Samurai;

/** Mixins are applied by the game's loader; these follow what their handlers read. */
class MixinTest {
    @Test
    void notoReleaseIsTheInfiniteLoopTheFadeHoldMatches() {
        var loop = new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(Samurai.id("noto_release")));
        assertTrue(loop.isInfinite());
        assertEquals(PlayerAnimationRegistry.getAnimation(Samurai.id("noto_release")).get(), loop.getData().get());
        assertFalse(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(Samurai.id("issen_release"))).isInfinite());
    }

    @Test
    void eachChangeRaisesTheAttributeRevision() throws Exception {
        var revision = new AttributeRevisionMixin() {};
        // The handler is private, so it is reached by reflection and called with a null callback.
        var changed = AttributeRevisionMixin.class.getDeclaredMethod("samurai$changed",
                org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class);
        changed.setAccessible(true);
        changed.invoke(revision, (Object) null);
        changed.invoke(revision, (Object) null);
        assertEquals(2L, revision.samurai$revision());
    }
}
