// Stand-in for Spell Engine's SpellCast.
package net.spell_engine.internals.casting;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.spell_engine.api.spell.Spell;
public final class SpellCast {
    public record Process(Holder<Spell> spell, Item item, int length, long startedAt) {
        public ResourceLocation id() { return spell.key().location(); }
        public int spellCastTicksSoFar(long time) { return (int) (time - startedAt); }
    }
}
