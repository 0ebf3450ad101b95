// Stand-in for Spell Engine's SpellCaster: what Spell Engine adds to a client player.
package net.spell_engine.internals.casting;

public final class SpellCaster {
    public interface Player {
        SpellCast.Process getSpellCastProcess();
    }
}
