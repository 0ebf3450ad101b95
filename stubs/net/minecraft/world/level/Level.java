// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.*;
public abstract class Level {
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks;
    private final WorldBorder border;
    protected Level(Level shown) {
        this.isClientSide = shown != null;
        this.blocks = shown == null ? new HashMap<>() : shown.blocks;
        this.border = shown == null ? new WorldBorder() : shown.border;
    }
    public abstract long getGameTime();
    public abstract List<? extends Player> players();
    public List<Entity> entities() { return entities; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public WorldBorder getWorldBorder() { return border; }
    public Entity getEntity(int id) {
        return entities().stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        var found = new ArrayList<T>();
        for (var entity : entities()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
    /**
     * Treats each placed block as a full cube and ignores the context's block, fluid and entity
     * modes; Minecraft uses each block's shape.
     */
    public BlockHitResult clip(ClipContext context) {
        var hit = context.getTo();
        var type = BlockHitResult.Type.MISS;
        for (var pos : blocks.keySet()) {
            var point = new AABB(pos).clip(context.getFrom(), context.getTo()).orElse(null);
            if (point != null && point.distanceToSqr(context.getFrom()) < hit.distanceToSqr(context.getFrom())) {
                hit = point;
                type = BlockHitResult.Type.BLOCK;
            }
        }
        return new BlockHitResult(hit, type);
    }
    /**
     * Checks only full-cube blocks; Minecraft also counts the world border and hard-colliding
     * entities.
     */
    public boolean noCollision(Entity entity, AABB box) {
        return blocks.keySet().stream().noneMatch(pos -> new AABB(pos).intersects(box));
    }
}
