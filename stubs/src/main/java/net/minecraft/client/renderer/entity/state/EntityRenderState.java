// Stand-in for Minecraft's EntityRenderState (Minecraft is not served here).
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public double x;
	public double y;
	public double z;
	public float ageInTicks;
	public int lightCoords;
	public int outlineColor;
}
