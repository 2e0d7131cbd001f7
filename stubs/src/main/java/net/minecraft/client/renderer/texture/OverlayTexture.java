// Stand-in for Minecraft's OverlayTexture (Minecraft is not served here).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
	/** No hurt tint (v = 10) and no white flash (u = 0), packed as v << 16 | u. */
	public static final int NO_OVERLAY = 10 << 16;

	private OverlayTexture() {
	}
}
