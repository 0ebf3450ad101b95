/*
 * Runs the client side of the samurai effects on an Example host that holds a client player, level
 * and particle engine. It checks that CrimsonFx draws each effect kind after casts and a render,
 * and that it drops its followers when the level changes. It also checks that SamuraiAimPreview
 * reports the target a cast would hit, and that a running skill keeps its arm pose against a later
 * pass through EMFAnimationApi.
 */
package server.samurai.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.casting.SpellCast;
import org.junit.jupiter.api.Test;
import server.samurai.Samurai;
import server.samurai.example.Example;
import traben.entity_model_features.EMFAnimationApi;
import traben.entity_model_features.models.parts.EMFModelPartRoot;

class ClientTest {
    final Example host = new Example();

    @Test
    void cuesBurstsFollowersAurasAndTrailsAreDrawnAndDroppedOnALevelChange() throws Exception {
        host.zombie(0, 2);
        host.ticks(1);
        // A single tick with a zombie near gives the player a follower, kept under its entity id.
        var follower = CrimsonFx.followers.get(host.player.getId());
        assertNotNull(follower);
        // A copy of the per-kind draw counters, taken before the casts so growth can be checked
        // after the render.
        long[] before = CrimsonFx.drawn.clone();
        host.cast("tenko");
        host.cast("issen");
        host.player.addEffect(new MobEffectInstance(Samurai.NOTO, 200, 0));
        var tenko = SpellRegistry.from(host.level).getHolder(Samurai.id("tenko")).orElseThrow();
        // An ongoing tenko cast on the client player, for the effects drawn while casting.
        host.client.player.setSpellCastProcess(new SpellCast.Process(tenko, Samurai.KATANA.get(), 20, host.level.getGameTime()));
        host.ticks(3);
        host.client.render(0.5F);
        // Each listed kind must have drawn more than before.
        for (int kind : new int[] {1, 3, 6, 7, 10, 11}) assertTrue(CrimsonFx.drawn[kind] > before[kind], "kind " + kind);
        host.player.setYRot(-90.0F);
        host.cast("parry");
        // The engine's private particle list is read by reflection. After parry at yaw −90, the
        // newest particle is the crest, and its right vector has z 1.
        var particles = net.minecraft.client.particle.ParticleEngine.class.getDeclaredField("particles");
        particles.setAccessible(true);
        var crest = (CrimsonFx.Burst) ((java.util.List<?>) particles.get(host.client.particleEngine)).getLast();
        assertEquals(1.0, crest.right.z, 1e-9, "the guard's crest sits on the facing's right");
        // A new client level makes the follower die on the next tick.
        host.client.level = new ClientLevel(host.level);
        host.ticks(1);
        assertFalse(follower.isAlive());
    }

    @Test
    void aimPreviewAnswersTheTargetASamuraiCastWouldHit() {
        var zombie = host.zombie(0, 4);
        var tenko = SpellRegistry.from(host.level).getHolder(Samurai.id("tenko")).orElseThrow();
        var process = new SpellCast.Process(tenko, Samurai.KATANA.get(), 20, host.level.getGameTime());
        assertTrue(SamuraiAimPreview.owns(process));
        assertEquals(java.util.List.of(zombie), SamuraiAimPreview.targets(host.client.player, process));
    }

    @Test
    void emfPosesAreRestoredAfterANonEmfPassWhileASkillRuns() {
        var arm = new ModelPart();
        var root = new EMFModelPartRoot(Map.of("right_arm", arm));
        // The pass with false writes 1 before any skill. During issen, the pass with true writes
        // 2, and the later pass with false has its 3 undone, leaving 2.
        EMFAnimationApi.animate(host.client.player, root, false, () -> arm.xRot = 1.0F);
        assertEquals(1.0F, arm.xRot);
        host.cast("issen");
        EMFAnimationApi.animate(host.client.player, root, true, () -> arm.xRot = 2.0F);
        assertEquals(2.0F, arm.xRot);
        EMFAnimationApi.animate(host.client.player, root, false, () -> arm.xRot = 3.0F);
        assertEquals(2.0F, arm.xRot);
    }
}
