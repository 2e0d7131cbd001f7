/*
 * Snow altar model AltarRenderTest expects for facing 2; it plays the spawn timeline all four snow
 * models share.
 */
package net.veltania.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.veltania.VeltaNiaMod;
import net.veltania.client.model.animations.snowZ_animated_altarAnimation;

public class ModelsnowX_animated_altar extends AltarModel {
	/**
	 * Registered at client start, as AltarRenderTest checks.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(VeltaNiaMod.id("modelsnowx_animated_altar"), "main");

	public ModelsnowX_animated_altar(ModelPart root) {
		super(root, snowZ_animated_altarAnimation.spawn);
	}
}
