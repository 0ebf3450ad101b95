// Stand-in for Spell Engine's casting on the server.
package net.spell_engine.internals;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.minecraftApi.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.impact.SpellImpacts;
public final class SpellHelper {
    public interface CustomDelivery {
        boolean onSpellDelivery(Level world, Holder<Spell> spell, Player caster, SpellExecution.ImpactContext context);
    }
    private static final Map<ResourceLocation, CustomDelivery> DELIVERIES = new HashMap<>();
    public static void registerCustomDelivery(ResourceLocation id, CustomDelivery delivery) {
        DELIVERIES.put(id, delivery);
    }
    /**
     * Non-custom spells apply every impact to the caster itself, unlike Spell Engine, which
     * resolves targets from the spell's targeting settings.
     */
    public static boolean performSpell(Level world, Player caster, ResourceLocation id, float progress) {
        var spell = SpellRegistry.from(world).getHolder(id).orElseThrow();
        var context = new SpellExecution.ImpactContext().charge(progress);
        var deliver = spell.value().deliver;
        boolean delivered;
        if (deliver != null && "CUSTOM".equals(deliver.type)) {
            var delivery = DELIVERIES.get(ResourceLocation.parse(deliver.custom.handler));
            delivered = delivery != null && delivery.onSpellDelivery(world, spell, caster, context);
        } else {
            delivered = SpellImpacts.performImpacts(world, caster, caster, caster, spell, spell.value().impacts, context);
        }
        var client = Minecraft.getInstance().level;
        if (delivered && spell.value().release != null && client != null) {
            var animation = PlayerAnimationRegistry.getAnimation(ResourceLocation.parse(spell.value().release.animation));
            client.players().stream().filter(player -> player.getUUID().equals(caster.getUUID())).forEach(player ->
                    PlayerAnimationAccess.getPlayerAnimLayer(player).addAnimLayer(1000, new KeyframeAnimationPlayer(animation)));
        }
        return delivered;
    }
}
