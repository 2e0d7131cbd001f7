// Stand-in for Minecraft's DamageSource (Minecraft is not served here).
package net.minecraft.world.damagesource;

public class DamageSource {
}
