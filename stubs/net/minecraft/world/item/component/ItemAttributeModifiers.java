// Stand-in for Minecraft's ItemAttributeModifiers: what a held item adds to attack damage and speed.
package net.minecraft.world.item.component;
public record ItemAttributeModifiers(double attackDamage, double attackSpeed) {
}
