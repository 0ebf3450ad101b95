package server.samurai;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.spell_engine.internals.SpellHelper;

/** The mod started once on the stand-in host, and a fresh world a test: a samurai with a katana and 8 attack damage at the origin, facing +Z. */
public final class Host {
    public static final ModContainer MOD = start();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft client = Minecraft.getInstance();

    public Host() {
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(8.0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Samurai.KATANA.get()));
        server.getPlayerList().placeNewPlayer(player);
        client.level = new ClientLevel(level);
        client.player = new LocalPlayer(client.level, player);
        client.level.addFreshEntity(client.player);
    }

    private static ModContainer start() {
        try {
            return ModLoader.load(Samurai.class, Dist.CLIENT, "entity_model_features");
        } catch (Exception error) {
            throw new IllegalStateException(error);
        }
    }

    /** A zombie with 100 health. */
    public Zombie zombie(double x, double z) {
        var zombie = new Zombie(level);
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
        zombie.setHealth(100.0F);
        zombie.setPos(x, 0.0, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /** Casts through the delivery the mod registered with Spell Engine. */
    public boolean cast(String skill, float charge) {
        return SpellHelper.performSpell(level, player, Samurai.id(skill), charge);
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
