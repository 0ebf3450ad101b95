/*
 * Drives the samurai skills on an Example host that holds a server player and zombies, and judges
 * each skill by the damage, health and effects it leaves. The numbers follow from values the tests
 * assert: the player's attack damage of 8, a zombie's 100 health and a noto boost of 1.2. noto()
 * gives the noto effect, and attack() runs one hit inside the basic attack context and returns the
 * health it took. The parry, swing and cleanup tests call these helpers in order, so the effect
 * state they share carries from step to step.
 */
package server.samurai;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import org.junit.jupiter.api.Test;
import server.samurai.example.Example;

class SkillsTest {
    final Example host = new Example();
    final net.minecraft.server.level.ServerPlayer player = host.player;

    void noto() {
        // 200 ticks at amplifier 0.
        player.addEffect(new MobEffectInstance(Samurai.NOTO, 200, 0));
    }

    float attack(net.minecraft.world.entity.LivingEntity target) {
        float health = target.getHealth();
        // Wraps the hit as BasicAttackMixin wraps ServerPlayer.attack in the game, so any held
        // boost or heal applies to it.
        Combat.runBasic(Combat.captureBasic(player), () -> player.attack(target));
        return health - target.getHealth();
    }

    @Test
    void loadingRegistersEffectsKatanaConfigAndDeliveries() {
        for (var effect : new String[] {"parry", "noto", "shinto", "bushido"}) {
            assertTrue(BuiltInRegistries.MOB_EFFECT.getHolder(Samurai.id(effect)).isPresent(), effect);
        }
        assertInstanceOf(Samurai.Katana.class, BuiltInRegistries.ITEM.getHolder(Samurai.id("katana")).orElseThrow().value());
        assertNotNull(CombatData.values);
        // Each name in Samurai.SKILLS must cast on the host's default setup.
        for (var skill : Samurai.SKILLS) assertTrue(host.cast(skill), skill);
    }

    @Test
    void notoIsConsumedByTheNextSkillAsItsMultiplier() {
        var zombie = host.zombie(0, 2);
        assertTrue(host.cast("noto"));
        assertTrue(player.hasEffect(Samurai.NOTO));
        host.cast("tenko");
        // 100 − 8 × 2.0 × 1.2 = 80.8 health is left, and the noto effect is gone once tenko has
        // used it.
        assertEquals(100 - 8 * 2.0 * 1.2, zombie.getHealth(), 1e-4);
        assertFalse(player.hasEffect(Samurai.NOTO));
    }

    @Test
    void basicAttackTakesTheBoostCapturedAtSwingStartUntilItExpires() {
        var zombie = host.zombie(0, 2);
        noto();
        // beginSwing removes the effect at once and holds its boost for the attack that follows.
        Combat.beginSwing(player);
        assertFalse(player.hasEffect(Samurai.NOTO));
        host.ticks(40);
        // Forty ticks later the held boost still applies: 8 × 1.2 = 9.6.
        assertEquals(8 * 1.2, attack(zombie), 1e-4);
        host.ticks(20);
        noto();
        Combat.beginSwing(player);
        // After 41 ticks the held boost has lapsed, so the hit deals the plain 8.
        host.ticks(41);
        assertEquals(8.0, attack(zombie), 1e-4);
    }

    @Test
    void parryCancelsALivingAttackersHitAndCountersWithTheStoredNoto() {
        var zombie = host.zombie(0, 2);
        noto();
        assertTrue(host.cast("parry"));
        assertTrue(player.hasEffect(Samurai.PARRY));
        // The zombie's hit is cancelled and the player keeps 20 health; one tick later the counter
        // takes 8 × 1.0 × 1.2 = 9.6.
        assertFalse(zombie.doHurtTarget(player));
        assertEquals(20.0F, player.getHealth());
        host.ticks(1);
        assertEquals(100 - 8 * 1.0 * 1.2, zombie.getHealth(), 1e-4);
    }

    @Test
    void parryLetsThroughHarmlessUnattributedAndUnblockableHits() {
        var zombie = host.zombie(0, 2);
        host.cast("parry");
        // Three sources: the zombie's own melee hit at 0 damage, a generic hit with no attacker,
        // and a kill-type hit from the zombie. The last two deal 1. Each hurt must return true, so
        // parry cancels none of them.
        for (var source : new DamageSource[] {player.damageSources().mobAttack(zombie), player.damageSources().generic(),
                new DamageSource(DamageTypes.GENERIC_KILL, zombie)}) {
            // Clearing the player's immunity frames keeps the previous hit from swallowing the
            // next one.
            player.invulnerableTime = 0;
            assertTrue(player.hurt(source, source.getEntity() == zombie && source.is(DamageTypes.MOB_ATTACK) ? 0.0F : 1.0F));
        }
        // Parry is still active afterwards, so none of these hits used it up.
        assertTrue(player.hasEffect(Samurai.PARRY));
    }

    @Test
    void parryNeedsAKatanaWithParryAmongItsSpellsAndOffCooldown() {
        // Three refused setups follow: the registered katana on cooldown, a netherite sword, and a
        // new Katana instance that the cooldown does not cover.
        player.getCooldowns().addCooldown(Samurai.KATANA.get(), 20);
        assertFalse(host.cast("parry"));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(Tiers.NETHERITE, new Item.Properties())));
        assertFalse(host.cast("parry"));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Samurai.Katana(new Item.Properties())));
        assertFalse(host.cast("parry"));
        assertFalse(player.hasEffect(Samurai.PARRY));
    }

    @Test
    void parryCounterTakesTheStoredNotoOnce() {
        noto();
        host.cast("parry");
        var counter = SpellRegistry.from(host.level).getHolder(Samurai.id("parry_counter")).orElseThrow();
        double[] taken = new double[2];
        // Inside the counter spell, the first takeNoto returns the stored 1.2 and the second
        // returns 1.0.
        Combat.withSpell(player, counter, new SpellExecution.ImpactContext(), () -> {
            taken[0] = Combat.takeNoto(player);
            taken[1] = Combat.takeNoto(player);
        });
        assertArrayEquals(new double[] {1.2, 1.0}, taken, 1e-9);
    }

    @Test
    void shintoHealsOnTheFirstDamagingBasicHitOfAnAttack() {
        var first = host.zombie(0, 2);
        var second = host.zombie(1, 2);
        host.cast("shinto_mekkyaku");
        assertTrue(player.hasEffect(Samurai.SHINTO));
        player.setHealth(10.0F);
        // Both hits share one basic attack context, yet health rises once: 10 + 8 × 0.5 = 14.
        Combat.runBasic(Combat.captureBasic(player), () -> {
            player.attack(first);
            player.attack(second);
        });
        assertEquals(10.0F + 8 * 0.5F, player.getHealth(), 1e-4);
    }

    @Test
    void bushidoRaisesStatsWhileItLastsAndRemovesThemAfter() {
        host.cast("bushido");
        host.ticks(1);
        // After one tick, damage is 8 × 1.1 = 8.8 and speed is 1.6 × 1.1 = 1.76. After 300 more
        // ticks the effect is gone and damage is back to 8.
        assertEquals(8 * 1.1, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertEquals(1.6 * 1.1, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        host.ticks(300);
        assertFalse(player.hasEffect(Samurai.BUSHIDO));
        assertEquals(8.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
    }

    @Test
    void issenDashesByChargeHittingEachTargetOnceAndStopsAtAWall() {
        var zombie = host.zombie(0, 2);
        // A 0.5 charge leaves the player at z 3, and the zombie loses 8 × 1.5 = 12.
        host.cast("issen", 0.5F);
        assertEquals(3.0, player.position().z, 1e-6);
        assertEquals(100 - 8 * 1.5, zombie.getHealth(), 1e-4);
        // A stone block at z 8 stops the full dash at z 7.6.
        host.level.setBlockAndUpdate(new BlockPos(0, 0, 8), Blocks.STONE.defaultBlockState());
        host.cast("issen");
        assertEquals(7.6, player.position().z, 1e-6);
    }

    @Test
    void tenkoHitsTargetsOnTheRayUpToTheFirstBlock() {
        var near = host.zombie(0, 2);
        var aside = host.zombie(2, 2);
        var behind = host.zombie(0, 5);
        // Stone at z 3 lies on the ray: the near zombie loses 16, and the one beside the ray and
        // the one behind the block lose nothing.
        host.level.setBlockAndUpdate(new BlockPos(0, 1, 3), Blocks.STONE.defaultBlockState());
        host.cast("tenko");
        assertEquals(100 - 8 * 2.0, near.getHealth(), 1e-4);
        assertEquals(100.0F, aside.getHealth());
        assertEquals(100.0F, behind.getHealth());
    }

    @Test
    void fullMoonHitsTheConeWithinReachTimesMoonReach() {
        var edge = host.zombie(3, 3);
        var beside = host.zombie(3, 0);
        var far = host.zombie(0, 5);
        host.cast("full_moon");
        // The edge zombie loses 8 × 3.5 = 28. The one beside and the far one lose nothing.
        assertEquals(100 - 8 * 3.5, edge.getHealth(), 1e-4);
        assertEquals(100.0F, beside.getHealth());
        assertEquals(100.0F, far.getHealth());
    }

    @Test
    void inConeIncludesTheEdgeAndTheOwnPosition() {
        // (1, 0, 1) counts and (1.05, 0, 1) does not, so the cone's edge is inclusive. Vec3.ZERO
        // counts even in a 1 degree cone.
        assertTrue(Combat.inCone(player, new Vec3(1, 0, 1), 90));
        assertFalse(Combat.inCone(player, new Vec3(1.05, 0, 1), 90));
        assertTrue(Combat.inCone(player, Vec3.ZERO, 1));
    }

    @Test
    void skillHitsInsideASpellApplyItsImpactsScaledByTheBoost() {
        var zombie = host.zombie(0, 2);
        noto();
        var counter = SpellRegistry.from(host.level).getHolder(Samurai.id("parry_counter")).orElseThrow();
        // thrust inside the counter spell applies its impact with the noto boost: 8 × 1.0 × 1.2 =
        // 9.6.
        Combat.withSpell(player, counter, new SpellExecution.ImpactContext(), () -> Combat.thrust(player, 5.0));
        assertEquals(100 - 8 * 1.0 * 1.2, zombie.getHealth(), 1e-4);
    }

    @Test
    void pendingBoostAndParryEndOnDeathDimensionLogoutAndHandChange() {
        var zombie = host.zombie(0, 2);
        // Four ways to end the pending state: a lethal hit, a dimension change (after which parry
        // must already be gone), a logout, and an empty hand for one tick before the katana
        // returns.
        Runnable[] ends = {
                () -> player.hurt(player.damageSources().generic(), 100.0F),
                () -> {
                    NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
                    assertFalse(player.hasEffect(Samurai.PARRY));
                },
                () -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player)),
                () -> {
                    player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                    host.ticks(1);
                    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Samurai.KATANA.get()));
                }};
        // Each round sets up noto, a swing and parry, then runs one ending and restores health.
        // The next hit must deal the plain 8. Clearing the zombie's immunity lets the next round's
        // hit land.
        for (var end : ends) {
            noto();
            Combat.beginSwing(player);
            host.cast("parry");
            end.run();
            player.setHealth(20.0F);
            assertEquals(8.0, attack(zombie), 1e-4);
            zombie.invulnerableTime = 0;
        }
        // Holding a non-katana sword for one tick also ends parry.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(Tiers.NETHERITE, new Item.Properties())));
        host.ticks(1);
        assertFalse(player.hasEffect(Samurai.PARRY));
    }

    @Test
    void configReloadReplacesTheValues() {
        var before = CombatData.values;
        // Set 9, reload, then set 6 without reloading. The values object is replaced and still
        // reads 9 until the next reload brings back values equal to the first.
        CombatData.DASH_DISTANCE.set(9.0);
        ModLoader.reloadConfigs(Example.MOD);
        CombatData.DASH_DISTANCE.set(6.0);
        assertNotSame(before, CombatData.values);
        assertEquals(9.0, CombatData.values.dashDistance());
        ModLoader.reloadConfigs(Example.MOD);
        assertEquals(before, CombatData.values);
    }
}
