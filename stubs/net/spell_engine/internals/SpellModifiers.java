// Stand-in for Spell Engine's SpellModifiers.
package net.spell_engine.internals;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.container.SpellContainerSource;
public final class SpellModifiers {
    public static List<Spell.Modifier> of(Player player, Holder<Spell> spell) {
        return SpellContainerSource.activeSpellsOf(player).stream()
                .filter(source -> source.value().modifiers != null)
                .flatMap(source -> source.value().modifiers.stream())
                .filter(modifier -> spell.key().location().toString().matches(modifier.spell_pattern))
                .toList();
    }
}
