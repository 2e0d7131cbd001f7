// Stand-in for Minecraft's LevelEvent (Minecraft is not served here): the level event the mod plays.
package net.minecraft.world.level.block;

public class LevelEvent {
	public static final int PARTICLES_DESTROY_BLOCK = 2001;
}
