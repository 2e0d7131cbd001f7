// Stand-in for Minecraft's ParticleTypes (Minecraft is not served here).
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
	public static final ParticleOptions ITEM_SNOWBALL = new ParticleOptions(Identifier.withDefaultNamespace("item_snowball"));

	private ParticleTypes() {
	}
}
