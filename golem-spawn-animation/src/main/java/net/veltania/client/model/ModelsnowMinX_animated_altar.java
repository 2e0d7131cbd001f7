/*
 * Snow altar model AltarRenderTest expects for facing 3; it plays the spawn timeline that all four
 * snow models share.
 */
package net.veltania.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.veltania.VeltaNiaMod;
import net.veltania.client.model.animations.snowZ_animated_altarAnimation;

public class ModelsnowMinX_animated_altar extends AltarModel {
	/**
	 * Registered at client start, as AltarRenderTest checks.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(VeltaNiaMod.id("modelsnowminx_animated_altar"), "main");

	public ModelsnowMinX_animated_altar(ModelPart root) {
		super(root, snowZ_animated_altarAnimation.spawn);
	}
}
