// Stand-in for Entity Model Features' EMFAnimationApi: registered hooks around each animation pass.
package traben.entity_model_features;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

import traben.entity_model_features.models.parts.EMFModelPartRoot;

public final class EMFAnimationApi {
    private static final List<EMFAnimationHook> HOOKS = new ArrayList<>();
    private static Entity current;

    public static void registerAnimationHook(EMFAnimationHook hook) {
        HOOKS.add(hook);
    }

    public static Entity getCurrentEntity() {
        return current;
    }

    /** One pass over the entity's model: each hook's start, the pass itself, then each hook's end. */
    public static void animate(Entity entity, EMFModelPartRoot root, boolean fromEmf, Runnable pass) {
        current = entity;
        var context = new EMFAnimationHook.AnimationContext(root);
        try {
            HOOKS.forEach(hook -> hook.onAnimationStart(context, fromEmf));
            pass.run();
            HOOKS.forEach(hook -> hook.onAnimationEnd(context, fromEmf));
        } finally {
            current = null;
        }
    }

    public abstract static class EMFAnimationHook {
        public abstract boolean onAnimationStart(AnimationContext context, boolean fromEmf);

        public abstract void onAnimationEnd(AnimationContext context, boolean fromEmf);

        public record AnimationContext(EMFModelPartRoot animatingModelRoot) {
        }
    }
}
