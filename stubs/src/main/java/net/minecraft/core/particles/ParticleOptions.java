// Stand-in for Minecraft's particle types (Minecraft is not served here).
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public record ParticleOptions(Identifier type) {
	@Override
	public String toString() {
		return type.toString();
	}
}
