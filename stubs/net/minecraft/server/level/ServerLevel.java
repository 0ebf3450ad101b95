// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class ServerLevel extends Level {
    private long gameTime;
    public ServerLevel() { super(null); }
    @Override
    public long getGameTime() { return gameTime; }
    @Override
    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::tick);
        entities.removeIf(entity -> !entity.isAlive() && !(entity instanceof ServerPlayer));
    }
    /**
     * Sends nothing and just returns count; Minecraft sends the particles to nearby players.
     */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                             double xSpread, double ySpread, double zSpread, double speed) { return count; }
    /**
     * Plays nothing here.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
