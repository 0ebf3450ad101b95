// Stand-in for Minecraft's client.
package net.minecraft.client;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Always false here. The game pauses in single player when a pause screen is open.
     */
    public boolean isPaused() { return false; }
    public void tick() {
        if (level != null) level.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        particleEngine.tick();
    }
    public void render(float partial) {
        if (player != null) particleEngine.render(new Camera(player.getEyePosition()), partial);
    }
}
