// Stand-in for Minecraft 1.21.1's AbstractClientPlayer: the client's copy of a server player, with the
// spell cast that Spell Engine adds to it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.casting.SpellCaster;

public abstract class AbstractClientPlayer extends Player implements SpellCaster.Player {
    private SpellCast.Process process;

    protected AbstractClientPlayer(ClientLevel level, Player shown) {
        super(level);
        id = shown.getId();
        uuid = shown.getUUID();
        mirror(shown);
    }

    @Override
    public ClientLevel level() {
        return (ClientLevel) level;
    }

    /** playerAnimator plays the player's animations as it ticks. */
    @Override
    public void tick() {
        super.tick();
        PlayerAnimationAccess.getPlayerAnimLayer(this).tick();
    }

    @Override
    public SpellCast.Process getSpellCastProcess() {
        return process;
    }

    public void setSpellCastProcess(SpellCast.Process process) {
        this.process = process;
    }
}
