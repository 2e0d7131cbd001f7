// Stand-in for Minecraft's CameraRenderState (Minecraft is not served here).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
