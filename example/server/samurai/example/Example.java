/*
 * Builds a server level with one katana-holding player and a client level mirroring it, then
 * drives a scripted fight against three 100-health zombies. After each step it prints the
 * samurai's health, attack damage and buffs, and the zombies' health. Every step first advances 12
 * server and client ticks, so effects and cooldowns run down between actions. The zombies are
 * addressed by their index in the list run receives.
 */
package server.samurai.example;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.*;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellHelper;
import net.spell_engine.internals.casting.SpellCast;
import server.samurai.*;
import server.samurai.client.*;
import traben.entity_model_features.EMFAnimationApi;
import traben.entity_model_features.models.parts.EMFModelPartRoot;

/**
 * Plays the host on the stand-in game. Mixins are not applied here, so a swing and an attack start
 * where the mod's mixins call in.
 */
public final class Example {
    public final MinecraftServer server = new MinecraftServer();
    /**
     * Instance fields initialize in textual order, so the server exists before its overworld is
     * read, and the level exists before the player is built in it.
     */
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft client = Minecraft.getInstance();

    /** A samurai with a katana, so 8 attack damage, at the origin, facing +Z, and the client that shows it. */
    public Example() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Samurai.KATANA.get()));
        server.getPlayerList().placeNewPlayer(player);
        // The client level and local player are built over the server's level and player; the
        // local player is added so client ticks and rendering see it.
        client.level = new ClientLevel(level);
        client.player = new LocalPlayer(client.level, player);
        client.level.addFreshEntity(client.player);
    }

    /** Starts the mod as NeoForge does, once. */
    public static final ModContainer MOD = start();

    private static ModContainer start() {
        try {
            return ModLoader.load(Samurai.class, Dist.CLIENT, "entity_model_features");
        } catch (Exception error) {
            // Wrapping the checked exception lets start initialize a static field; a load failure
            // then surfaces as an ExceptionInInitializerError when Example is first used.
            throw new IllegalStateException(error);
        }
    }

    public static void main(String[] args) {
        var example = new Example();
        // Zombie 0 stands two blocks ahead, zombie 1 five ahead, and zombie 2 about 3.54 blocks
        // away, 45 degrees off the facing line.
        example.run(List.of(example.zombie(0, 2), example.zombie(0, 5), example.zombie(2.5, 2.5)));
    }

    void run(List<Zombie> zombies) {
        // The stone block at z=6 is the wall that issen's dash heads toward in a later step.
        level.setBlockAndUpdate(new BlockPos(0, 0, 6), Blocks.STONE.defaultBlockState());
        step("cast noto", () -> cast("noto"), zombies);
        step("swing and basic attack under noto", () -> {
            // The swing begins before the basic attack is captured, and the attack on zombie 0
            // runs inside runBasic with what was captured.
            Combat.beginSwing(player);
            Combat.runBasic(Combat.captureBasic(player), () -> player.attack(zombies.getFirst()));
        }, zombies);
        for (var skill : List.of("tenko", "full_moon", "shinto_mekkyaku")) step("cast " + skill, () -> cast(skill), zombies);
        // Set outside a step, so the 12 ticks before the next step pass at 10 health.
        player.setHealth(10.0F);
        step("basic attack under shinto from 10 health", () ->
                Combat.runBasic(Combat.captureBasic(player), () -> player.attack(zombies.get(1))), zombies);
        step("cast bushido", () -> cast("bushido"), zombies);
        step("cast parry, then a zombie strikes", () -> {
            cast("parry");
            // The zombie strikes right after the parry cast, before any tick passes.
            System.out.println("  the zombie's hit landed: " + zombies.getFirst().doHurtTarget(player));
        }, zombies);
        // ParryCounter strikes in a server tick's post phase, so the counter lands during this
        // step's ticks, before the state prints.
        step("the parry counter, a tick later", () -> ticks(1), zombies);
        step("cast issen towards the wall at z=6", () -> cast("issen"), zombies);
        client.render(0.5F);
        // CrimsonFx.drawn is indexed by cue kind.
        System.out.println("client: " + client.particleEngine.count() + " effects alive, CrimsonFx drawn by kind "
                + Arrays.toString(CrimsonFx.drawn));
        var tenko = SpellRegistry.from(level).getHolder(Samurai.id("tenko")).orElseThrow();
        // Yaw 180 faces -Z, away from all three zombies; one tick passes before the preview is
        // taken.
        player.setYRot(180.0F);
        ticks(1);
        // A cast of tenko that began five game ticks ago.
        var process = new SpellCast.Process(tenko, Samurai.KATANA.get(), 20, level.getGameTime() - 5);
        System.out.println("aim preview of tenko, looking back: zombie "
                + SamuraiAimPreview.targets(client.player, process).stream().map(zombies::indexOf).toList());
        step("cast issen at half charge", () -> cast("issen", 0.5F), zombies);
        var arm = new ModelPart();
        // The callback sets the arm's pitch to 2.0 inside the animation pass; the print shows what
        // the arm holds after animate returns.
        EMFAnimationApi.animate(client.player, new EMFModelPartRoot(Map.of("right_arm", arm)), false, () -> arm.xRot = 2.0F);
        System.out.println("EMF pass during issen's release set the arm's pitch; restored to " + arm.xRot);
    }

    /** Runs one step after 12 ticks, long enough for the zombies' hit cooldown, and prints the state after it. */
    void step(String what, Runnable action, List<Zombie> zombies) {
        ticks(12);
        System.out.println(what);
        action.run();
        System.out.printf("  samurai at %s, health %.1f, attack damage %.1f, noto %s shinto %s bushido %s parry %s%n"
                        + "  zombies' health %s%n", player.position(), player.getHealth(),
                player.getAttributeValue(Attributes.ATTACK_DAMAGE), player.hasEffect(Samurai.NOTO),
                player.hasEffect(Samurai.SHINTO), player.hasEffect(Samurai.BUSHIDO), player.hasEffect(Samurai.PARRY),
                zombies.stream().map(zombie -> String.format("%.1f", zombie.getHealth())).toList());
    }

    /** A zombie with 100 health. */
    public Zombie zombie(double x, double z) {
        var zombie = new Zombie(level);
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
        // Health is set after the base max health is raised, since setHealth clamps to the current
        // maximum.
        zombie.setHealth(100.0F);
        zombie.setPos(x, 0.0, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /** Casts through the delivery the mod registered with Spell Engine. */
    public boolean cast(String skill, float charge) {
        boolean delivered = SpellHelper.performSpell(level, player, Samurai.id(skill), charge);
        System.out.println("  " + skill + (delivered ? " delivered" : " refused"));
        return delivered;
    }

    public boolean cast(String skill) {
        return cast(skill, 1.0F);
    }

    public void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            server.tick();
            client.tick();
        }
    }
}
