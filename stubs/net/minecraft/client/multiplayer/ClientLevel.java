// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
    private final ServerLevel shown;
    private final List<AbstractClientPlayer> players = new ArrayList<>();
    public ClientLevel(ServerLevel shown) {
        super(shown);
        this.shown = shown;
    }
    @Override
    public long getGameTime() { return shown.getGameTime(); }
    @Override
    public List<AbstractClientPlayer> players() { return players; }
    @Override
    public List<Entity> entities() {
        return Stream.concat(players.stream(), shown.entities().stream().filter(entity -> !(entity instanceof Player))).toList();
    }
    @Override
    public boolean addFreshEntity(Entity entity) {
        return entity instanceof AbstractClientPlayer player && players.add(player);
    }
    /**
     * Unlike Minecraft, which syncs players over the network, this stub copies each client
     * player's state from the server player with the same UUID after ticking it.
     */
    public void tick() {
        for (var player : players) {
            player.tick();
            shown.players().stream().filter(source -> source.getUUID().equals(player.getUUID()))
                    .findFirst().ifPresent(player::mirror);
        }
    }
}
