// Stand-in for Minecraft's KeyframeAnimations (Minecraft is not served here).
package net.minecraft.client.animation;

import org.joml.Vector3f;

public final class KeyframeAnimations {
	private KeyframeAnimations() {
	}

	/** Model space points down the Y axis, so a rise is a negative offset. */
	public static Vector3f posVec(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}
}
