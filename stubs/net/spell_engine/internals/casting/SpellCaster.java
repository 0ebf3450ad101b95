// Stand-in for Spell Engine's SpellCaster.
package net.spell_engine.internals.casting;
public final class SpellCaster {
    public interface Player { SpellCast.Process getSpellCastProcess(); }
}
