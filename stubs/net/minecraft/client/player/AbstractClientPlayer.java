// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.internals.casting.*;
public abstract class AbstractClientPlayer extends Player implements SpellCaster.Player {
    private SpellCast.Process process;
    /**
     * Minecraft builds this player from a game profile; this stub copies the id, UUID and state
     * from a server player.
     */
    protected AbstractClientPlayer(ClientLevel level, Player shown) {
        super(level);
        id = shown.getId();
        uuid = shown.getUUID();
        mirror(shown);
    }
    @Override
    public ClientLevel level() { return (ClientLevel) level; }
    @Override
    public void tick() {
        super.tick();
        PlayerAnimationAccess.getPlayerAnimLayer(this).tick();
    }
    @Override
    public SpellCast.Process getSpellCastProcess() { return process; }
    public void setSpellCastProcess(SpellCast.Process process) { this.process = process; }
}
