// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
public class Item {
    public final ItemAttributeModifiers attributes;
    public Item(Properties properties) { attributes = properties.attributes; }
    public static class Properties {
        private ItemAttributeModifiers attributes;
        public Properties attributes(ItemAttributeModifiers attributes) {
            this.attributes = attributes;
            return this;
        }
    }
}
