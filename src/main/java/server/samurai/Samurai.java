package server.samurai;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.spell_engine.internals.SpellHelper;

import server.samurai.client.CrimsonFx;

@Mod(Samurai.MODID)
public final class Samurai {
    public static final String MODID = "samurai_rpg";
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);
    private static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, MODID);

    public static final Holder<MobEffect> PARRY = EFFECTS.register("parry", () -> new Effect(0xC8C8D2));
    public static final Holder<MobEffect> NOTO = EFFECTS.register("noto", () -> new Effect(0x8E1B2C));
    public static final Holder<MobEffect> SHINTO = EFFECTS.register("shinto", () -> new Effect(0xDC143C));
    public static final Holder<MobEffect> BUSHIDO = EFFECTS.register("bushido", Bushido::new);
    public static final DeferredHolder<Item, Katana> KATANA =
            ITEMS.register("katana", () -> new Katana(new Item.Properties()
                    .attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4F))));
    /** The particle type whose sprite the client ribbons draw with. */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLADE =
            PARTICLES.register("blade", () -> new SimpleParticleType(false));

    /** The skills a player casts, each delivered by Spell Engine to Combat.cast. */
    static final List<String> SKILLS =
            List.of("parry", "noto", "shinto_mekkyaku", "bushido", "issen", "tenko", "full_moon");

    public Samurai(IEventBus modBus, ModContainer container) {
        EFFECTS.register(modBus);
        ITEMS.register(modBus);
        PARTICLES.register(modBus);
        CombatData.register(container);
        modBus.addListener(Samurai::payloads);
        for (var skill : SKILLS) {
            SpellHelper.registerCustomDelivery(id(skill), (world, spell, caster, context) ->
                    caster instanceof ServerPlayer player && Combat.cast(player, skill, spell, context));
        }
        Combat.register();
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    // The handlers run on the client only, so CrimsonFx is not loaded on a dedicated server.
    private static void payloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1")
                .playToClient(SkillPresentation.Cue.TYPE, SkillPresentation.Cue.STREAM_CODEC,
                        (cue, context) -> context.enqueueWork(() -> CrimsonFx.cue(cue)))
                .playToClient(Visuals.Burst.TYPE, Visuals.Burst.STREAM_CODEC,
                        (burst, context) -> context.enqueueWork(() -> CrimsonFx.dash(burst)));
    }

    static final class Effect extends MobEffect {
        Effect(int color) {
            super(MobEffectCategory.BENEFICIAL, color);
        }
    }

    /** The samurai's sword: a melee weapon whose spell container holds the samurai skills. */
    public static class Katana extends SwordItem {
        public Katana(Item.Properties properties) {
            super(Tiers.NETHERITE, properties);
        }
    }

    /**
     * Raises attack damage, attack speed and movement speed by factor, and crit chance and crit
     * damage by chance and damage where an attributes mod registers them. Each value grows with the
     * effect's level. The modifiers are rewritten only when BushidoCalculation sees an input change.
     */
    public static final class Bushido extends MobEffect {
        private static final ResourceLocation MODIFIER = id("bushido");
        /** One cache per attribute map, dropped with the map. */
        private static final Map<AttributeMap, BushidoCalculation> CALCULATIONS = new WeakHashMap<>();

        Bushido() {
            super(MobEffectCategory.BENEFICIAL, 0xFFD700);
        }

        /** The crit chance or crit damage attribute an installed mod registers, or null. */
        public static Holder<Attribute> crit(String kind) {
            return BuiltInRegistries.ATTRIBUTE.holders()
                    .filter(holder -> holder.key().location().getPath().equals("crit_" + kind))
                    .findFirst().orElse(null);
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            return true;
        }

        @Override
        public boolean applyEffectTick(LivingEntity entity, int amplifier) {
            // The server keeps the modifiers; it alone removes them when the effect ends.
            if (entity.level().isClientSide) return true;
            var values = CombatData.values;
            var attributes = entity.getAttributes();
            int level = amplifier + 1;
            double factor = values.bushidoFactor() * level;
            double chance = values.bushidoChance() * level;
            double damage = values.bushidoDamage() * level;
            var calculation = CALCULATIONS.computeIfAbsent(attributes, key -> new BushidoCalculation());
            if (calculation.matches(attributes, values, factor, chance, damage)) return true;
            double[] amounts = {factor, factor, factor, chance, damage};
            var stats = stats();
            for (int i = 0; i < stats.size(); i++) {
                var instance = stats.get(i) == null ? null : attributes.getInstance(stats.get(i));
                if (instance == null) continue;
                instance.removeModifier(MODIFIER);
                // The first three scale by factor; crit chance and crit damage add theirs.
                instance.addTransientModifier(new AttributeModifier(MODIFIER, amounts[i], i < 3
                        ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE));
            }
            calculation.capture(attributes, values, factor, chance, damage);
            return true;
        }

        @Override
        public void removeAttributeModifiers(AttributeMap attributes) {
            for (var stat : stats()) {
                var instance = stat == null ? null : attributes.getInstance(stat);
                if (instance != null) instance.removeModifier(MODIFIER);
            }
            CALCULATIONS.remove(attributes);
        }

        /** BushidoCalculation's slots, in its order. */
        private static List<Holder<Attribute>> stats() {
            return Arrays.asList(Attributes.ATTACK_DAMAGE, Attributes.ATTACK_SPEED, Attributes.MOVEMENT_SPEED,
                    crit("chance"), crit("damage"));
        }
    }
}
