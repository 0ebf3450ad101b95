package server.samurai.example;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellHelper;
import net.spell_engine.internals.casting.SpellCast;
import traben.entity_model_features.EMFAnimationApi;
import traben.entity_model_features.models.parts.EMFModelPartRoot;

import server.samurai.Combat;
import server.samurai.Samurai;
import server.samurai.client.CrimsonFx;
import server.samurai.client.SamuraiAimPreview;

/**
 * Plays the host's part: starts the mod on the stand-in game, client side included, casts each skill
 * through the delivery the mod registered, and prints what came of it. Mixins are not applied here,
 * so swings and attacks start where the mod's mixins call it.
 */
public final class Example {
    static final MinecraftServer SERVER = new MinecraftServer();
    static final Minecraft CLIENT = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        ModLoader.load(Samurai.class, Dist.CLIENT, "entity_model_features");
        var level = SERVER.overworld();
        var player = new ServerPlayer(level);
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(8.0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Samurai.KATANA.get()));
        SERVER.getPlayerList().placeNewPlayer(player);
        CLIENT.level = new ClientLevel(level);
        CLIENT.player = new LocalPlayer(CLIENT.level, player);
        CLIENT.level.addFreshEntity(CLIENT.player);
        var near = zombie(0.0, 2.0);
        var far = zombie(0.0, 5.0);
        var side = zombie(2.5, 2.5);
        level.setBlockAndUpdate(new BlockPos(0, 0, 6), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(0, 1, 6), Blocks.STONE.defaultBlockState());

        cast(player, "noto", 1.0F);
        System.out.println("noto: NOTO=" + player.hasEffect(Samurai.NOTO));
        // A swing, then the attack it led to: the noto boost multiplies the hit.
        Combat.beginSwing(player);
        Combat.runBasic(Combat.captureBasic(player), () -> player.attack(near));
        System.out.printf("basic attack under noto: near zombie %.1f health%n", near.getHealth());
        ticks(12);

        cast(player, "tenko", 1.0F);
        System.out.printf("tenko: near %.1f, far %.1f, side %.1f%n", near.getHealth(), far.getHealth(), side.getHealth());
        ticks(12);
        cast(player, "full_moon", 1.0F);
        System.out.printf("full_moon: near %.1f, far %.1f, side %.1f%n", near.getHealth(), far.getHealth(), side.getHealth());
        ticks(12);

        player.setHealth(10.0F);
        cast(player, "shinto_mekkyaku", 1.0F);
        Combat.beginSwing(player);
        Combat.runBasic(Combat.captureBasic(player), () -> player.attack(far));
        System.out.printf("shinto: basic hit healed the player to %.1f%n", player.getHealth());
        cast(player, "bushido", 1.0F);
        ticks(12);
        System.out.printf("bushido: attack damage %.1f%n", player.getAttributeValue(Attributes.ATTACK_DAMAGE));

        cast(player, "parry", 1.0F);
        boolean hurt = near.doHurtTarget(player);
        ticks(1);
        System.out.printf("parry: zombie's hit landed=%s, counter left near zombie %.1f%n", hurt, near.getHealth());
        ticks(12);

        cast(player, "issen", 1.0F);
        System.out.printf("issen: player moved to %s before the wall at z=6; near %.1f, far %.1f%n", player.position(),
                near.getHealth(), far.getHealth());
        ticks(2);

        // The client: the local player's follower draws while BUSHIDO lasts and the release plays.
        CLIENT.render(0.5F);
        System.out.println("client particles " + CLIENT.particleEngine.count() + ", vertices " + CLIENT.particleEngine.vertices
                + ", drawn by kind " + java.util.Arrays.toString(CrimsonFx.drawn));

        var tenko = SpellRegistry.from(level).getHolder(Samurai.id("tenko")).orElseThrow();
        player.setYRot(180.0F);
        ticks(1);
        var process = new SpellCast.Process(tenko, Samurai.KATANA.get(), 20, level.getGameTime() - 5);
        System.out.println("aim preview for tenko looking back: " + SamuraiAimPreview.targets(CLIENT.player, process).stream()
                .map(target -> target == near ? "near zombie" : target == far ? "far zombie" : "side zombie").toList());

        cast(player, "issen", 0.5F);
        var arm = new ModelPart();
        EMFAnimationApi.animate(CLIENT.player, new EMFModelPartRoot(Map.of("right_arm", arm)), false, () -> arm.xRot = 2.0F);
        System.out.println("EMF pass during issen's release: arm pitch restored to " + arm.xRot);
    }

    static Zombie zombie(double x, double z) {
        var zombie = new Zombie(SERVER.overworld());
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
        zombie.setHealth(100.0F);
        zombie.setPos(x, 0.0, z);
        SERVER.overworld().addFreshEntity(zombie);
        return zombie;
    }

    static void cast(ServerPlayer player, String skill, float charge) {
        boolean delivered = SpellHelper.performSpell(player.level(), player, Samurai.id(skill), charge);
        System.out.println("cast " + skill + ": " + (delivered ? "delivered" : "refused"));
    }

    static void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            SERVER.tick();
            CLIENT.tick();
        }
    }
}
