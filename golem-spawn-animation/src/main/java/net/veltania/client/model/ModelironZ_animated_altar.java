/*
 * Iron altar model AltarRenderTest expects for facing 1; it plays the spawnv2 timeline all four
 * iron models share.
 */
package net.veltania.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.veltania.VeltaNiaMod;
import net.veltania.client.model.animations.ironZ_animated_altarAnimation;

public class ModelironZ_animated_altar extends AltarModel {
	/**
	 * Registered at client start, as AltarRenderTest checks.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(VeltaNiaMod.id("modelironz_animated_altar"), "main");

	public ModelironZ_animated_altar(ModelPart root) {
		super(root, ironZ_animated_altarAnimation.spawnv2);
	}
}
