/*
 * Checks that BushidoCalculation matches only the inputs and attribute state it captured, and that
 * the bushido effect rewrites its attack damage modifiers only when an input changes. Revised
 * counts each setDirty call as its revision, through AttributeRevision. RevisedMap gives out one
 * Revised per attribute. Together they let a test see whether an attribute was touched between two
 * reads.
 */
package server.samurai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import server.samurai.example.Example;

class BushidoCalculationTest {
    /** Attribute instances that count their changes, as AttributeRevisionMixin makes them in the game. */
    static final class Revised extends AttributeInstance implements AttributeRevision {
        /**
         * Raised on every setDirty, so two reads that differ prove the instance changed in
         * between.
         */
        long revision;

        Revised(Holder<Attribute> attribute) {
            super(attribute);
        }

        @Override
        protected void setDirty() {
            revision++;
        }

        @Override
        public long samurai$revision() {
            return revision;
        }
    }

    static final class RevisedMap extends AttributeMap {
        final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

        @Override
        public AttributeInstance getInstance(Holder<Attribute> attribute) {
            // computeIfAbsent builds each attribute's instance once, so later lookups return the
            // same Revised with its running count.
            return instances.computeIfAbsent(attribute, Revised::new);
        }
    }

    final Example host = new Example();
    final RevisedMap attributes = new RevisedMap();
    /**
     * Taken when the test object is built, so a reload later in the test can be compared against
     * it.
     */
    final CombatData.Values values = CombatData.values;

    @Test
    void matchesOnlyTheCapturedInputsAndUnchangedAttributes() {
        var calculation = new BushidoCalculation();
        // A fresh calculation has captured nothing, so even the same inputs do not match.
        assertFalse(calculation.matches(attributes, values, 0.1, 0.05, 0.1));
        calculation.capture(attributes, values, 0.1, 0.05, 0.1);
        assertTrue(calculation.matches(attributes, values, 0.1, 0.05, 0.1));
        // Changing only the first input, from 0.1 to 0.2, breaks the match.
        assertFalse(calculation.matches(attributes, values, 0.2, 0.05, 0.1));
        ModLoader.reloadConfigs(Example.MOD);
        // The reload gives values equal to the old ones, yet the match below still fails with
        // them.
        assertEquals(values, CombatData.values);
        assertFalse(calculation.matches(attributes, CombatData.values, 0.1, 0.05, 0.1));
        // Setting a base value raises that instance's revision, so the match fails even though
        // every captured input is passed again.
        attributes.getInstance(Attributes.MOVEMENT_SPEED).setBaseValue(0.2);
        assertFalse(calculation.matches(attributes, values, 0.1, 0.05, 0.1));
        // A capture that holds NaN does not match when the same NaN is passed again.
        calculation.capture(attributes, values, Double.NaN, 0.05, 0.1);
        assertFalse(calculation.matches(attributes, values, Double.NaN, 0.05, 0.1));
        // A plain AttributeMap, whose instances keep no revision count, does not match.
        assertFalse(calculation.matches(new AttributeMap(), values, 0.1, 0.05, 0.1));
    }

    @Test
    void bushidoRewritesItsModifiersOnlyWhenAnInputChanges() {
        // The zombie returns the counting map, so bushido's modifier writes land on Revised
        // instances the test can read.
        var zombie = new Zombie(host.level) {
            @Override
            public AttributeMap getAttributes() {
                return attributes;
            }
        };
        var damage = (Revised) attributes.getInstance(Attributes.ATTACK_DAMAGE);
        var bushido = Samurai.BUSHIDO.value();
        bushido.applyEffectTick(zombie, 0);
        long written = damage.revision;
        // A second tick with the same second argument leaves the revision as it was, so nothing
        // was rewritten.
        bushido.applyEffectTick(zombie, 0);
        assertEquals(written, damage.revision);
        // The second argument moves from 0 to 1, a changed input, so bushido writes again and
        // damage reads 1.0 × 1.2 = 1.2.
        bushido.applyEffectTick(zombie, 1);
        assertTrue(damage.revision > written);
        assertEquals(1.0 * 1.2, damage.getValue(), 1e-9);
        // Removing bushido's modifiers brings damage back to its base of 1.0.
        bushido.removeAttributeModifiers(attributes);
        assertEquals(1.0, damage.getValue(), 1e-9);
    }
}
