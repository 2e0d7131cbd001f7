// Stand-in for Minecraft's Explosion (Minecraft is not served here).
package net.minecraft.world.level;

public class Explosion {
}
