// Stand-in for Spell Engine's SpellTarget.
package net.spell_engine.internals.target;
public final class SpellTarget {
    public enum FocusMode {
        DIRECT, AREA
    }
    public enum Intent {
        HARMFUL
    }
}
