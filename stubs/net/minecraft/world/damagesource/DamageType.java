// Stand-in for Minecraft's DamageType; damage types are named by their keys here.
package net.minecraft.world.damagesource;
public final class DamageType { }
