package net.veltania.client.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.veltania.client.renderer.state.GolemAltarRenderState;

/**
 * What the eight altar models share: placeholder geometry (the altar's art is not in this
 * repository: one bone, "altar", with one box) and playing the altar's spawn animation.
 */
public abstract class AltarModel extends EntityModel<GolemAltarRenderState> {
	private final KeyframeAnimation spawnAnimation;

	protected AltarModel(ModelPart root, AnimationDefinition spawnAnimation) {
		super(root);
		this.spawnAnimation = spawnAnimation.bake(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		meshDefinition.getRoot().addOrReplaceChild("altar",
			CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F),
			PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshDefinition, 64, 64);
	}

	@Override
	public void setupAnim(GolemAltarRenderState state) {
		// Keyframes add onto the current pose, so the pose is reset first or the offsets would
		// build up frame after frame.
		this.root().getAllParts().forEach(ModelPart::resetPose);
		this.spawnAnimation.apply(state.animationState, state.ageInTicks, 1.0F);
	}
}
