/*
 * Remembers the inputs of an earlier calculation so they can be tested for reuse. capture stores
 * the values object by identity, three doubles and, for five attribute slots, a weak reference to
 * the attribute instance plus its revision. matches returns true only if the same values object,
 * equal doubles and the same five instances with unchanged revisions are passed in again.
 */
package server.samurai;

import java.lang.ref.WeakReference;

import net.minecraft.core.Holder;

final class BushidoCalculation {
    /**
     * One slot per index 0 to 4 of attribute(). The references are weak, so this cache does not
     * keep captured instances reachable.
     */
    private final WeakReference<?>[] attributes = new WeakReference[5];
    /**
     * Revision seen at capture for each slot, or -1 when the instance had no revision.
     */
    private final long[] revisions = new long[5];
    private CombatData.Values values;
    private double factor;
    private double chance;
    private double damage;

    /**
     * Slots 0 to 2 are attack damage, attack speed and movement speed. Slot 3 is the Bushido crit
     * chance attribute and slot 4 its damage attribute; a null holder gives a null instance.
     */
    private static net.minecraft.world.entity.ai.attributes.AttributeInstance attribute(
            net.minecraft.world.entity.ai.attributes.AttributeMap attributes,
            int index
    ) {
        Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute = switch (index) {
            case 0 -> net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE;
            case 1 -> net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_SPEED;
            case 2 -> net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED;
            default -> Samurai.Bushido.crit(index == 3 ? "chance" : "damage");
        };

        return attribute == null ? null : attributes.getInstance(attribute);
    }

    boolean matches(
            net.minecraft.world.entity.ai.attributes.AttributeMap attributes,
            CombatData.Values values,
            double factor,
            double chance,
            double damage
    ) {
        if (this.values != values
                || this.factor != factor
                || this.chance != chance
                || this.damage != damage) return false;

        for (int i = 0; i < 5; i++) {
            var attribute = attribute(attributes, i);
            // A cleared or never-set reference reads as null, so it mismatches any live instance
            // but matches an attribute that is absent from the map.
            if ((this.attributes[i] == null ? null : this.attributes[i].get()) != attribute) return false;
            // A present instance without AttributeRevision can never match, because its changes
            // cannot be tracked.
            if (attribute != null && (!(attribute instanceof AttributeRevision revision)
                    || revision.samurai$revision() != revisions[i])) return false;
        }

        return true;
    }

    void capture(
            net.minecraft.world.entity.ai.attributes.AttributeMap attributes,
            CombatData.Values values,
            double factor,
            double chance,
            double damage
    ) {
        this.values = values;
        this.factor = factor;
        this.chance = chance;
        this.damage = damage;
        for (int i = 0; i < 5; i++) {
            var attribute = attribute(attributes, i);
            // Keeps the existing reference when it still points at the same instance, so no new
            // one is allocated.
            if (this.attributes[i] == null || this.attributes[i].get() != attribute) {
                this.attributes[i] = new WeakReference<>(attribute);
            }
            revisions[i] = attribute instanceof AttributeRevision revision ? revision.samurai$revision() : -1L;
        }
    }
}
