// Stand-in for Minecraft 1.21.1's DamageType; damage types are named by their keys here.
package net.minecraft.world.damagesource;

public final class DamageType {
}
