/*
 * Per-frame render data for a golem altar: a running animation state, iron and jack-o'-lantern
 * flags, and an integer facing code.
 */
package net.veltania.client.renderer.state;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.AnimationState;

public final class GolemAltarRenderState extends EntityRenderState {
    public final AnimationState animationState = new AnimationState();
    public boolean iron;
    public boolean jackOLantern;
    public int facing;
}
