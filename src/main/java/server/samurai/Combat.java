/*
 * Runs samurai melee and skill combat on the server using two thread-local stacks: CALLS holds the
 * spell being executed, pushed by withSpell, and CONTEXT holds the Attack that the damage
 * listeners act on. A swing banks a Noto boost per player. captureBasic turns that boost into an
 * Attack, and runBasic or attack push it so incoming scales basic player-attack damage and damaged
 * may trigger one Shinto heal. cast routes a skill identifier through deliver to parry, self
 * buffs, or the arc, thrust and dash strikes, which all hit targets through hit. Tick and
 * lifecycle listeners prune the per-player maps.
 */
package server.samurai;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.DoubleConsumer;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.container.SpellContainerSource;
import net.spell_engine.internals.target.EntityRelations;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_power.api.SpellPower;

public final class Combat {
    /**
     * Per-strike state read by the damage listeners. boost multiplies basic player-attack damage,
     * skill marks strikes that already include boost, and healed stops a second Shinto heal in the
     * same strike.
     */
    public static final class Attack {
        public final net.minecraft.server.level.ServerPlayer player;
        public final double boost;
        public boolean healed;
        public final boolean skill;
        public final SpellCall call;

        Attack(net.minecraft.server.level.ServerPlayer player, double boost, boolean skill) {
            this.player = player;
            this.boost = boost;
            this.skill = skill;
            // Captures the spell executing when the attack is built, or null outside withSpell;
            // hit then routes damage through that spell's impacts.
            call = CALLS.get().peek();
        }
    }

    public record SpellCall(
            Holder<Spell> spell,
            net.spell_engine.internals.SpellExecution.ImpactContext impact) {}

    /**
     * A stack, so a nested spell execution leaves the outer spell current again once it finishes.
     */
    private static final ThreadLocal<Deque<SpellCall>> CALLS =
            ThreadLocal.withInitial(ArrayDeque::new);

    /**
     * Noto boost banked at swing start, plus the game tick after which it is stale.
     */
    record Pending(double boost, long expires) {}

    public static void withSpell(
            net.minecraft.server.level.ServerPlayer player,
            Holder<Spell> spell,
            net.spell_engine.internals.SpellExecution.ImpactContext impact,
            Runnable action
    ) {
        CALLS.get().push(new SpellCall(spell, impact));
        try {
            action.run();
        } finally {
            CALLS.get().pop();
            // Once the stack is empty the thread-local is removed, so no empty deque stays
            // attached to the thread.
            if (CALLS.get().isEmpty()) CALLS.remove();
        }
    }

    /**
     * Adds every range_add from the current spell's modifiers and floors the result at 0.1; for
     * example, range 3 with modifiers +1 and -0.5 gives 3.5. Outside a spell call the range is
     * returned unchanged.
     */
    public static double modifiedRange(net.minecraft.server.level.ServerPlayer player, double range) {
        var spell = CALLS.get().peek();
        if (spell == null) return range;
        return Math.max(0.1, range + net.spell_engine.internals.SpellModifiers.of(player, spell.spell())
                .stream().mapToDouble(modifier -> modifier.range_add).sum());
    }

    public static void apply(
            net.minecraft.server.level.ServerPlayer player,
            LivingEntity target,
            Holder<Spell> spell,
            net.spell_engine.internals.SpellExecution.ImpactContext impact
    ) {
        // Fills in the caster's spell power for the spell's school only when the context has none.
        if (impact.power() == null) {
            impact = impact.power(SpellPower.getSpellPower(spell.value().school, player));
        }
        Vec3 caster = player.position().add(0.0, player.getBbHeight() / 2.0F, 0.0);
        // Impacts land at the target's mid-height pulled 1% toward the caster. A self-target uses
        // the caster's centre directly.
        Vec3 targetPosition = target == player
                ? caster
                : target.position()
                .add(0.0, target.getBbHeight() / 2.0F, 0.0)
                .lerp(caster, 0.01);

        net.spell_engine.internals.impact.SpellImpacts.performImpacts(
                player.level(), player, target, target,
                spell, spell.value().impacts,
                impact.position(targetPosition));
    }

    /**
     * Noto boosts banked at swing time, keyed by player UUID.
     */
    private static final Map<UUID, Pending> PENDING = new HashMap<>();
    /**
     * Noto boost banked when a parry starts, spent by the parry counter through takeNoto.
     */
    private static final Map<UUID, Double> PARRY_NOTO = new HashMap<>();
    private static final ThreadLocal<Deque<Attack>> CONTEXT =
            ThreadLocal.withInitial(ArrayDeque::new);

    public static void register() {
        ParryPresentation.register();
        ParryCounter.register();
        SkillPresentation.register();
        // Highest priority, so parry cancellation and damage scaling run before other
        // incoming-damage listeners.
        NeoForge.EVENT_BUS.addListener(
                EventPriority.HIGHEST,
                Combat::incoming);
        NeoForge.EVENT_BUS.addListener(Combat::damaged);
        NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) ->
                PENDING.remove(event.getEntity().getUUID()));
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> {
            PENDING.remove(event.getEntity().getUUID());
            event.getEntity().removeEffect(Samurai.PARRY);
        });
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedOutEvent event) ->
                PENDING.remove(event.getEntity().getUUID()));
        // Every tick, parry ends when the katana leaves the main hand, and pending boosts are
        // dropped for non-melee items or offline players. Banked parry boosts are dropped once the
        // player is gone, dead or no longer parrying.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> {
            for (var player : event.getServer().getPlayerList().getPlayers()) {
                if (!(player.getMainHandItem().getItem() instanceof Samurai.Katana)) {
                    player.removeEffect(Samurai.PARRY);
                }
                if (!CombatCompat.melee(player.getMainHandItem())) {
                    PENDING.remove(player.getUUID());
                }
            }
            PENDING.entrySet().removeIf(entry ->
                    event.getServer().getPlayerList().getPlayer(entry.getKey()) == null);
            PARRY_NOTO.keySet().removeIf(id -> {
                var player = event.getServer().getPlayerList().getPlayer(id);
                return player == null || !player.isAlive() || !player.hasEffect(Samurai.PARRY);
            });
        });
    }

    /**
     * Inside a parry_counter spell, a boost banked by the parry is returned first. Otherwise the
     * Noto effect is consumed and its multiplier is returned, or 1.0 when the effect is absent, so
     * each call uses Noto up.
     */
    public static double takeNoto(net.minecraft.server.level.ServerPlayer player) {
        var current = CALLS.get().peek();
        if (current != null && current.spell().is(Samurai.id("parry_counter"))) {
            var guarded = PARRY_NOTO.remove(player.getUUID());
            if (guarded != null) return guarded;
        }
        if (!player.hasEffect(Samurai.NOTO)) return 1.0;
        player.removeEffect(Samurai.NOTO);
        return TreeCombat.noto(player);
    }

    /**
     * Non-melee items and disabled attacks leave everything untouched. Otherwise presentations are
     * cut short, the Noto boost is banked for 40 ticks and parry ends.
     */
    public static void beginSwing(net.minecraft.server.level.ServerPlayer player) {
        if (!CombatCompat.melee(player.getMainHandItem())
                || CombatCompat.attackDisabled(player)) return;
        SkillPresentation.interrupt(player);
        ParryPresentation.interrupt(player);
        PENDING.put(player.getUUID(),
                new Pending(takeNoto(player),
                        player.serverLevel().getGameTime() + 40L));
        player.removeEffect(Samurai.PARRY);
    }

    public static Attack captureBasic(net.minecraft.server.level.ServerPlayer player) {
        if (!CombatCompat.melee(player.getMainHandItem())
                || !player.isAlive()
                || player.isSpectator()
                || CombatCompat.attackDisabled(player)) return null;
        // A missing or expired pending boost falls back to taking Noto now. For example, a swing
        // at tick 100 expires at 140, so a hit at tick 140 still uses it and a hit at tick 141
        // reads Noto afresh.
        var pending = PENDING.remove(player.getUUID());
        var boost = pending == null
                || pending.expires < player.serverLevel().getGameTime()
                ? takeNoto(player) : pending.boost;
        // The final boost also includes the TreeCombat.basic multiplier.
        return new Attack(player, boost * TreeCombat.basic(player), false);
    }

    public static void runBasic(Attack attack, Runnable action) {
        // A null attack, which captureBasic returns on rejection, runs the action with no context,
        // so no scaling or healing applies.
        if (attack == null) {
            action.run();
            return;
        }
        CONTEXT.get().push(attack);
        try {
            action.run();
        } finally {
            endAttack();
        }
    }

    /**
     * Pops only when there is something to pop, so an unmatched call leaves the stack empty
     * instead of throwing.
     */
    public static void endAttack() {
        var stack = CONTEXT.get();
        if (!stack.isEmpty()) stack.pop();
        if (stack.isEmpty()) CONTEXT.remove();
    }

    public static Attack context() {
        return CONTEXT.get().peek();
    }

    private static boolean startParry(
            net.minecraft.server.level.ServerPlayer player,
            Holder<Spell> spell
    ) {
        // Needs parry among the player's active spells. The parry counts only if applying the
        // spell left a PARRY effect, whose duration drives the guard presentation.
        if (!SpellContainerSource.activeSpellsOf(player).stream()
                .anyMatch(entry -> entry.is(Samurai.id("parry")))) return false;
        apply(player, player, spell, CALLS.get().peek().impact());
        var effect = player.getEffect(Samurai.PARRY);
        if (effect == null) return false;
        int duration = effect.getDuration();
        // Noto is consumed here and banked, so the later counter uses the boost even though the
        // effect is gone.
        PARRY_NOTO.put(player.getUUID(), takeNoto(player));
        sound(player, SoundEvents.ARMOR_EQUIP_IRON.value(), 0.65F, 1.5F);
        ParryPresentation.guard(player, duration);
        return true;
    }

    static void incoming(LivingIncomingDamageEvent event) {
        var entity = event.getEntity();
        // A parrying player holding a katana cancels positive damage from a living attacker,
        // unless the damage type bypasses invulnerability. The parry is spent and the counter
        // begins.
        if (entity instanceof net.minecraft.server.level.ServerPlayer targetPlayer
                && targetPlayer.hasEffect(Samurai.PARRY)
                && targetPlayer.getMainHandItem().getItem() instanceof Samurai.Katana) {
            var incomingSource = event.getSource();
            if (event.getAmount() > 0.0F
                    && incomingSource.getEntity() instanceof LivingEntity
                    && !incomingSource.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
                targetPlayer.removeEffect(Samurai.PARRY);
                event.setCanceled(true);
                ParryCounter.begin(targetPlayer);
                return;
            }
        }
        var current = context();
        // Only basic strikes are scaled here, because skill strikes already fold boost into their
        // damage in attack. The source entity must be the attacker and the damage type must be
        // player attack.
        if (current != null && !current.skill
                && event.getSource().getEntity() == current.player
                && event.getSource().is(DamageTypes.PLAYER_ATTACK)) {
            event.setAmount((float) (event.getAmount() * current.boost));
        }
    }

    static void damaged(LivingDamageEvent.Post event) {
        var current = context();
        // Shinto heals at most once per Attack, and only after positive player-attack damage from
        // the attacker to a valid target.
        if (current == null
                || current.healed
                || !current.player.hasEffect(Samurai.SHINTO)
                || event.getNewDamage() <= 0.0F
                || event.getSource().getEntity()
                != current.player
                || !event.getSource().is(DamageTypes.PLAYER_ATTACK)) return;
        var target = event.getEntity();
        if (!valid(current.player, target)) return;
        // Set before the heal is applied, so any damage event raised during it cannot heal again.
        current.healed = true;
        var heal = net.spell_engine.api.spell.registry.SpellRegistry
                .from(current.player.level())
                .getHolder(Samurai.id("shinto_heal"))
                .orElseThrow();
        apply(current.player, current.player, heal,
                new net.spell_engine.internals.SpellExecution.ImpactContext());
        SkillPresentation.heal(current.player);
    }

    public static boolean cast(
            net.minecraft.server.level.ServerPlayer player,
            String identifier,
            Holder<Spell> spell
    ) {
        return cast(player, identifier, spell,
                new net.spell_engine.internals.SpellExecution.ImpactContext());
    }

    public static boolean cast(
            net.minecraft.server.level.ServerPlayer player,
            String identifier,
            Holder<Spell> spell,
            net.spell_engine.internals.SpellExecution.ImpactContext impact
    ) {
        // A one-element array lets the lambda pass deliver's result out of withSpell.
        boolean[] fulfilled = new boolean[1];
        withSpell(player, spell, impact,
                () -> fulfilled[0] = deliver(player, identifier, spell));
        return fulfilled[0];
    }

    private static boolean deliver(
            net.minecraft.server.level.ServerPlayer player,
            String identifier,
            Holder<Spell> spell
    ) {
        // Any rejection returns false before presentations are interrupted or TreeCombat hooks
        // run.
        if (!CombatCompat.melee(player.getMainHandItem())
                || !player.isAlive()
                || player.isSpectator()
                || CombatCompat.attackDisabled(player)) return false;
        if (identifier.equals("parry")
                && !(player.getMainHandItem().getItem() instanceof Samurai.Katana)) return false;
        ParryPresentation.interrupt(player);
        TreeCombat.beforeCast(player, identifier);
        // Parry and unknown identifiers return from inside the switch and skip afterCast and tick;
        // every other case falls through to them.
        switch (identifier) {
            case "parry" -> {
                return startParry(player, spell);
            }
            case "noto" -> {
                apply(player, player, spell, CALLS.get().peek().impact());
                SkillPresentation.buff(player, 3);
            }
            case "shinto_mekkyaku" -> {
                takeNoto(player);
                apply(player, player, spell, CALLS.get().peek().impact());
                SkillPresentation.buff(player, 4);
            }
            case "bushido" -> {
                takeNoto(player);
                apply(player, player, spell, CALLS.get().peek().impact());
                SkillPresentation.buff(player, 5);
            }
            // The fallback coefficients apply when the spell has no damage impact.
            case "issen" -> dash(player, coefficient(spell, 1.5));
            case "tenko" -> thrust(player, coefficient(spell, 2.0));
            case "full_moon" -> arc(player, reach(player) * CombatData.values.moonReach(),
                    CombatData.values.moonAngle(), coefficient(spell, 3.5));
            default -> { return false; }
        }
        TreeCombat.afterCast(player, identifier);
        TreeCombat.tick(player);
        return true;
    }

    /**
     * Uses the first impact's status effect duration, taken as seconds, and converts it to ticks
     * with a floor of 1; for example, 2.5 gives 50 ticks. Without one, seconds times 20 is
     * truncated.
     */
    static int duration(Holder<Spell> spell, double seconds) {
        var impacts = spell.value().impacts;
        if (impacts != null && !impacts.isEmpty() && impacts.getFirst().action.status_effect != null) {
            return Math.max(1, Math.round(
                    impacts.getFirst().action.status_effect.duration * 20.0F));
        }
        return (int) (seconds * 20.0);
    }

    /**
     * Spell power coefficient of the first impact's damage action, otherwise the fallback.
     */
    static double coefficient(Holder<Spell> spell, double fallback) {
        var impacts = spell.value().impacts;
        return impacts != null
                && !impacts.isEmpty()
                && impacts.getFirst().action.damage != null
                ? impacts.getFirst().action.damage.spell_power_coefficient
                : fallback;
    }

    public static double reach(net.minecraft.server.level.ServerPlayer player) {
        // Compatibility reach clamped to between 0.5 and 16 blocks.
        return Math.max(0.5, Math.min(16.0, CombatCompat.reach(player)));
    }

    static Vec3 flat(net.minecraft.server.level.ServerPlayer player) {
        var look = player.getLookAngle();
        return new Vec3(look.x, 0.0, look.z).normalize();
    }

    public static boolean inCone(
            net.minecraft.server.level.ServerPlayer player,
            Vec3 position,
            double angle
    ) {
        // Only horizontal direction counts, and a target almost straight above or below (squared
        // flat distance under 1e-6) is always inside. Otherwise the cosine to the flat look
        // direction must reach cos(angle/2) within a small tolerance; angle 90 accepts up to 45
        // degrees either side.
        var direction = position.subtract(player.position()).multiply(1.0, 0.0, 1.0);
        return direction.lengthSqr() < 1.0e-6
                || flat(player).dot(direction.normalize())
                >= Math.cos(Math.toRadians(angle * 0.5)) - 1.0e-7;
    }

    static boolean visible(net.minecraft.server.level.ServerPlayer player, LivingEntity target) {
        return player.hasLineOfSight(target);
    }

    static boolean valid(net.minecraft.server.level.ServerPlayer player, LivingEntity target) {
        // Excludes the player itself, dead targets, spectators and armor stands, then applies
        // Spell Engine's relation checks for a harmful area action.
        return target != player
                && target.isAlive()
                && !target.isSpectator()
                && !(target instanceof net.minecraft.world.entity.decoration.ArmorStand)
                && EntityRelations.actionAllowed(SpellTarget.FocusMode.AREA,
                SpellTarget.Intent.HARMFUL, player, target)
                && EntityRelations.allowedToHurt(player, target);
    }

    static void hit(
            net.minecraft.server.level.ServerPlayer player,
            LivingEntity target,
            double damage
    ) {
        // Inside an attack built during a spell, damage comes from re-applying that spell's
        // impacts in area focus with distance scaled by boost, and the damage argument is not
        // used. Outside one, a plain player attack hurts the target, clearing invulnerability
        // ticks first when fast attacks are on.
        var current = context();
        if (current != null && current.call != null) {
            var sourceCall = current.call;
            apply(player, target, sourceCall.spell(),
                    sourceCall.impact()
                    .target(SpellTarget.FocusMode.AREA)
                    .distance((float) (sourceCall.impact().distance() * current.boost)));
            return;
        }
        if (CombatCompat.fastAttacks()) target.invulnerableTime = 0;
        target.hurt(player.damageSources().playerAttack(player), (float) damage);
    }

    static void attack(
            net.minecraft.server.level.ServerPlayer player,
            DoubleConsumer attack,
            double coefficient
    ) {
        // Consumes Noto and parry, then pushes a skill Attack so incoming does not scale it again.
        // Damage is attack damage × coefficient × boost; for example, 8 × 3.5 × 1.5 = 42.
        double boost = takeNoto(player);
        player.removeEffect(Samurai.PARRY);
        CONTEXT.get().push(new Attack(player, boost, true));
        double power = player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        try {
            // The finally block pops the context even if the strike throws, so later damage events
            // are not misattributed.
            attack.accept(power * coefficient * boost);
        } finally {
            endAttack();
        }
    }

    public static void arc(
            net.minecraft.server.level.ServerPlayer player,
            double range,
            double angle,
            double coefficient
    ) {
        // For full_moon, the modified range is also multiplied by TreeCombat.moon.
        double effectiveRange = modifiedRange(player, range)
                * (CALLS.get().peek() != null
                && CALLS.get().peek().spell().is(Samurai.id("full_moon"))
                ? TreeCombat.moon(player) : 1.0);
        attack(player, damage -> {
            boolean rendered = false;
            for (var target : player.serverLevel().getEntitiesOfClass(
                    LivingEntity.class,
                    player.getBoundingBox().inflate(effectiveRange, 2.0, effectiveRange),
                    candidate -> valid(player, candidate))) {
                // The search box is square, so this trims it to a circle measured to the target's
                // near edge.
                if (player.position().distanceTo(target.position())
                        > effectiveRange + target.getBbWidth() * 0.5) continue;
                if (!inCone(player, target.position(), angle)
                        || !visible(player, target)) continue;
                // Impact effects go only to targets whose health plus absorption actually dropped,
                // and only the first such target gets the primary flag.
                float health = target.getHealth() + target.getAbsorptionAmount();
                hit(player, target, damage);
                if (target.getHealth() + target.getAbsorptionAmount() < health) {
                    SkillPresentation.impact(player, target, !rendered);
                    rendered = true;
                }
            }
            SkillPresentation.moon(player, effectiveRange, angle);
        }, coefficient);
    }

    public static void thrust(net.minecraft.server.level.ServerPlayer player, double coefficient) {
        attack(player, damage -> {
            var start = player.getEyePosition();
            // The ray is clipped at the first block collider, so entities behind a wall fall
            // outside the segment.
            var end = start.add(player.getLookAngle()
                    .scale(modifiedRange(player,
                            reach(player) * CombatData.values.thrustReach())));
            var blocked = player.serverLevel().clip(new ClipContext(start, end,
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            var endpoint = blocked.getLocation();
            boolean rendered = false;
            for (var target : player.serverLevel().getEntitiesOfClass(
                    LivingEntity.class,
                    new AABB(start, endpoint).inflate(0.45),
                    candidate -> valid(player, candidate))) {
                // The segment must pass through the target's box grown by 0.3.
                if (target.getBoundingBox().inflate(0.3).clip(start, endpoint).isEmpty()) continue;
                if (!visible(player, target)) continue;
                float health = target.getHealth() + target.getAbsorptionAmount();
                hit(player, target, damage);
                if (target.getHealth() + target.getAbsorptionAmount() < health) {
                    SkillPresentation.impact(player, target, !rendered);
                    rendered = true;
                }
            }
            SkillPresentation.thrust(player, start, endpoint);
        }, coefficient);
    }

    public static void dash(net.minecraft.server.level.ServerPlayer player, double coefficient) {
        attack(player, damage -> {
            var origin = player.position();
            var forward = flat(player);
            var destination = origin;
            // Dash length scales with the spell's charge clamped to 0 to 1, or is full outside a
            // spell; for example, distance 6 at charge 0.5 gives 3.
            double available = modifiedRange(player, CombatData.values.dashDistance())
                    * Math.clamp(CALLS.get().peek() == null
                    ? 1.0F : CALLS.get().peek().impact().charge(), 0.0F, 1.0F);
            // Entity ids keep a target from being hit again on later steps.
            Set<Integer> hits = new HashSet<>();
            LivingEntity firstHit = null;
            // Walks forward in 0.2-block steps and stops before any step that leaves the world
            // border or collides, so destination stays the last clear step.
            for (double step = 0.0; step <= available + 0.001; step += 0.2) {
                var next = origin.add(forward.scale(step));
                var box = player.getBoundingBox().move(next.subtract(origin));
                if (!player.serverLevel().getWorldBorder().isWithinBounds(box)
                        || !player.serverLevel().noCollision(player, box)) break;
                destination = next;
                for (var target : player.serverLevel().getEntitiesOfClass(
                        LivingEntity.class, box.inflate(0.8, 0.3, 0.8),
                        candidate -> valid(player, candidate))) {
                    if (hits.contains(target.getId())
                            || !visible(player, target)) continue;
                    hits.add(target.getId());
                    float health = target.getHealth() + target.getAbsorptionAmount();
                    hit(player, target, damage);
                    if (firstHit == null
                            && target.getHealth() + target.getAbsorptionAmount() < health) {
                        firstHit = target;
                    }
                }
            }
            Visuals.emit(player, 2, origin.add(0.0, 1.0, 0.0), forward,
                    origin.distanceTo(destination), 0.0);
            // The teleport happens after all hits, to the last clear position.
            player.teleportTo(destination.x, destination.y, destination.z);
            IssenPresentation.swing(player);
            if (firstHit != null) IssenPresentation.impact(player, firstHit, forward);
        }, coefficient);
    }

    static void particles(
            net.minecraft.server.level.ServerPlayer player,
            Vec3 position,
            net.minecraft.core.particles.SimpleParticleType particle,
            int count,
            double spread
    ) {
        // Spread is the same on all three axes and particle speed is zero.
        player.serverLevel().sendParticles(particle, position.x, position.y,
                position.z, count, spread, spread, spread, 0.0);
    }

    static void sound(
            net.minecraft.server.level.ServerPlayer player,
            net.minecraft.sounds.SoundEvent sound,
            float volume,
            float pitch
    ) {
        // A null player argument sends the sound to every nearby player, including this one.
        player.serverLevel().playSound(null, player.blockPosition(), sound,
                net.minecraft.sounds.SoundSource.PLAYERS, volume, pitch);
    }
}
