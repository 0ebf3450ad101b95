// Stand-in for playerAnimator's AnimationStack.
package dev.kosmx.playerAnim.api.layered;
import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;
import java.util.*;
public class AnimationStack implements IAnimation {
    private record Layer(int priority, IAnimation animation) { }
    private final List<Layer> layers = new ArrayList<>();
    public void addAnimLayer(int priority, IAnimation animation) {
        layers.add(new Layer(priority, animation));
        layers.sort(Comparator.comparingInt(Layer::priority));
    }
    @Override
    public boolean isActive() { return layers.stream().anyMatch(layer -> layer.animation().isActive()); }
    @Override
    public void tick() {
        // Unlike playerAnimator, which keeps a layer until removeLayer is called, this stub drops
        // each layer as soon as it goes inactive.
        layers.forEach(layer -> layer.animation().tick());
        layers.removeIf(layer -> !layer.animation().isActive());
    }
    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value) {
        for (var layer : layers) {
            if (layer.animation().isActive()) value = layer.animation().get3DTransform(modelName, type, tickDelta, value);
        }
        return value;
    }
}
