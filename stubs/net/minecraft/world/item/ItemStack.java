// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    public ItemStack(Item item) { this.item = item; }
    /**
     * Gives null for EMPTY, where Minecraft gives air.
     */
    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null; }
}
