// Stand-in for Spell Engine's Spell.
package net.spell_engine.api.spell;
import java.util.List;
import net.spell_power.api.SpellSchool;
public class Spell {
    public SpellSchool school;
    public Deliver deliver;
    public Release release;
    public List<Impact> impacts;
    public List<Modifier> modifiers;
    public static class Deliver {
        public String type;
        public Custom custom;
        public static class Custom { public String handler; }
    }
    public static class Release { public String animation; }
    public static class Impact {
        public Action action;
        public static class Action {
            /** DAMAGE, HEAL or STATUS_EFFECT: which of the fields below the impact performs. */
            public String type;
            public Damage damage;
            public Heal heal;
            public StatusEffect status_effect;
            public static class Damage { public double spell_power_coefficient; }
            public static class Heal { public double spell_power_coefficient; }
            public static class StatusEffect {
                public String effect_id;
                public float duration;
                public int amplifier;
            }
        }
    }
    public static class Modifier {
        public String spell_pattern;
        public float range_add;
    }
}
