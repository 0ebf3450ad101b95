// Stand-in for Entity Model Features' EMFAnimationApi.
package traben.entity_model_features;
import java.util.*;
import net.minecraft.world.entity.Entity;
import traben.entity_model_features.models.parts.EMFModelPartRoot;
public final class EMFAnimationApi {
    private static final List<EMFAnimationHook> HOOKS = new ArrayList<>();
    private static Entity current;
    public static void registerAnimationHook(EMFAnimationHook hook) { HOOKS.add(hook); }
    public static Entity getCurrentEntity() { return current; }
    public static void animate(Entity entity, EMFModelPartRoot root, boolean fromEmf, Runnable pass) {
        current = entity;
        var context = new EMFAnimationHook.AnimationContext(root);
        try {
            HOOKS.forEach(hook -> hook.onAnimationStart(context, fromEmf));
            pass.run();
            HOOKS.forEach(hook -> hook.onAnimationEnd(context, fromEmf));
        } finally { current = null; }
    }
    public abstract static class EMFAnimationHook {
        public abstract boolean onAnimationStart(AnimationContext context, boolean fromEmf);
        public abstract void onAnimationEnd(AnimationContext context, boolean fromEmf);
        public record AnimationContext(EMFModelPartRoot animatingModelRoot) { }
    }
}
