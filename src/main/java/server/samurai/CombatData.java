package server.samurai;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config, which server and client both read. Every load and reload stores a new Values
 * record, so a cache that compares it by identity sees the change.
 */
public final class CombatData {
    /**
     * moonReach and thrustReach scale the player's reach for full_moon's radius and tenko's thrust;
     * moonAngle is full_moon's full cone width in degrees; dashDistance is issen's dash at full
     * charge. noto, basic and moon are TreeCombat's base multipliers. Bushido raises speeds and
     * damage by bushidoFactor, crit chance by bushidoChance and crit damage by bushidoDamage per
     * level. fastAttacks lets skill hits outside a spell cast ignore the target's hit cooldown.
     */
    public record Values(
            double moonReach,
            double moonAngle,
            double thrustReach,
            double dashDistance,
            double noto,
            double basic,
            double moon,
            double bushidoFactor,
            double bushidoChance,
            double bushidoDamage,
            boolean fastAttacks
    ) {}

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    static final ModConfigSpec.DoubleValue MOON_REACH = BUILDER.defineInRange("moonReach", 1.5, 0.1, 8.0);
    static final ModConfigSpec.DoubleValue MOON_ANGLE = BUILDER.defineInRange("moonAngle", 90.0, 1.0, 360.0);
    static final ModConfigSpec.DoubleValue THRUST_REACH = BUILDER.defineInRange("thrustReach", 2.0, 0.1, 8.0);
    static final ModConfigSpec.DoubleValue DASH_DISTANCE = BUILDER.defineInRange("dashDistance", 6.0, 0.0, 32.0);
    static final ModConfigSpec.DoubleValue NOTO = BUILDER.defineInRange("noto", 1.2, 1.0, 10.0);
    static final ModConfigSpec.DoubleValue BASIC = BUILDER.defineInRange("basic", 1.0, 0.0, 10.0);
    static final ModConfigSpec.DoubleValue MOON = BUILDER.defineInRange("moon", 1.0, 0.1, 10.0);
    static final ModConfigSpec.DoubleValue BUSHIDO_FACTOR = BUILDER.defineInRange("bushidoFactor", 0.1, 0.0, 10.0);
    static final ModConfigSpec.DoubleValue BUSHIDO_CHANCE = BUILDER.defineInRange("bushidoChance", 0.05, 0.0, 1.0);
    static final ModConfigSpec.DoubleValue BUSHIDO_DAMAGE = BUILDER.defineInRange("bushidoDamage", 0.1, 0.0, 10.0);
    static final ModConfigSpec.BooleanValue FAST_ATTACKS = BUILDER.define("fastAttacks", false);
    static final ModConfigSpec SPEC = BUILDER.build();

    /** Null until the config first loads. */
    public static volatile Values values;

    static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, SPEC);
        container.getEventBus().addListener(CombatData::load);
    }

    // Loading and Reloading both store a new record.
    private static void load(ModConfigEvent event) {
        if (event.getConfig().getSpec() != SPEC) return;
        values = new Values(MOON_REACH.get(), MOON_ANGLE.get(), THRUST_REACH.get(), DASH_DISTANCE.get(),
                NOTO.get(), BASIC.get(), MOON.get(), BUSHIDO_FACTOR.get(), BUSHIDO_CHANCE.get(),
                BUSHIDO_DAMAGE.get(), FAST_ATTACKS.get());
    }
}
