/*
 * Draws the altar entity by picking one of eight baked models, iron or snow crossed with four
 * facings, with a carved or jack-o'-lantern texture. extractRenderState copies the material,
 * pumpkin type, facing and animation state from the entity into a GolemAltarRenderState. submit
 * reads only that state to choose the variant and queue the model. Light for the altar is sampled
 * over a column of blocks rather than at its base alone.
 */
package net.veltania.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.veltania.VeltaNiaMod;
import net.veltania.client.model.ModelironMinX_animated_altar;
import net.veltania.client.model.ModelironMinZ_animated_altar;
import net.veltania.client.model.ModelironX_animated_altar;
import net.veltania.client.model.ModelironZ_animated_altar;
import net.veltania.client.model.ModelsnowMinX_animated_altar;
import net.veltania.client.model.ModelsnowMinZ_animated_altar;
import net.veltania.client.model.ModelsnowX_animated_altar;
import net.veltania.client.model.ModelsnowZ_animated_altar;
import net.veltania.client.renderer.state.GolemAltarRenderState;
import net.veltania.entity.GolemAltarEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.LightLayer;

public final class GolemAltarRenderer extends EntityRenderer<GolemAltarEntity, GolemAltarRenderState> {
	private final ModelVariant[] ironVariants;
	private final ModelVariant[] snowVariants;

	public GolemAltarRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Array position is used directly as the facing value, so the entry order must follow the
		// facing constants' numbering; both arrays share that order.
		this.ironVariants = new ModelVariant[] {
			create(context.bakeLayer(ModelironMinZ_animated_altar.LAYER_LOCATION), ModelironMinZ_animated_altar::new, true),
			create(context.bakeLayer(ModelironZ_animated_altar.LAYER_LOCATION), ModelironZ_animated_altar::new, true),
			create(context.bakeLayer(ModelironX_animated_altar.LAYER_LOCATION), ModelironX_animated_altar::new, true),
			create(context.bakeLayer(ModelironMinX_animated_altar.LAYER_LOCATION), ModelironMinX_animated_altar::new, true)
		};
		this.snowVariants = new ModelVariant[] {
			create(context.bakeLayer(ModelsnowMinZ_animated_altar.LAYER_LOCATION), ModelsnowMinZ_animated_altar::new, false),
			create(context.bakeLayer(ModelsnowZ_animated_altar.LAYER_LOCATION), ModelsnowZ_animated_altar::new, false),
			create(context.bakeLayer(ModelsnowX_animated_altar.LAYER_LOCATION), ModelsnowX_animated_altar::new, false),
			create(context.bakeLayer(ModelsnowMinX_animated_altar.LAYER_LOCATION), ModelsnowMinX_animated_altar::new, false)
		};
		this.shadowRadius = 0.5F;
	}

	/**
	 * Each variant gets its own model instance plus two textures; for iron these are
	 * textures/entities/iron_texture_altar.png and iron_texture_altar_jack.png in the mod
	 * namespace.
	 */
	private static ModelVariant create(ModelPart root, ModelFactory factory, boolean iron) {
		String type = iron ? "iron" : "snow";
		return new ModelVariant(
			factory.create(root),
			VeltaNiaMod.id("textures/entities/" + type + "_texture_altar.png"),
			VeltaNiaMod.id("textures/entities/" + type + "_texture_altar_jack.png")
		);
	}

	@Override
	public void submit(GolemAltarRenderState state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState) {
		ModelVariant variant = variants(state)[clampedFacing(state.facing)];
		poseStack.pushPose();
		// Rotating 180 degrees and flipping X and Y turns the model's Y-down geometry upright, and
		// the 1.501 drop moves its origin to the entity's feet.
		poseStack.rotateDegrees(Axis.YP, 180.0F);
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		poseStack.translate(0.0, -1.501, 0.0);
		nodeCollector.submitModel(
			variant.model,
			state,
			poseStack,
			variant.model.renderType(variant.texture(state.jackOLantern)),
			state.lightCoords,
			OverlayTexture.NO_OVERLAY,
			state.outlineColor
		);
		poseStack.popPose();
		// Called after popPose, so the base renderer's extras use the unflipped pose.
		super.submit(state, poseStack, nodeCollector, cameraState);
	}

	@Override
	public GolemAltarRenderState createRenderState() {
		return new GolemAltarRenderState();
	}

	@Override
	public void extractRenderState(GolemAltarEntity entity, GolemAltarRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		state.iron = entity.isIron();
		state.jackOLantern = entity.isJackOLantern();
		state.facing = entity.getFacing();
		// Copied into the state so the model can run the animation from the state alone, with no
		// entity access while drawing.
		state.animationState.copyFrom(entity.animationState);
	}

	@Override
	protected int getBlockLightLevel(GolemAltarEntity entity, BlockPos pos) {
		return maxLightAcrossAltar(entity, pos, LightLayer.BLOCK);
	}

	@Override
	protected int getSkyLightLevel(GolemAltarEntity entity, BlockPos pos) {
		return maxLightAcrossAltar(entity, pos, LightLayer.SKY);
	}

	/**
	 * Returns the brightest value of the given layer over the base block and the three above it.
	 * For example, levels 0, 4, 12 and 7 give 12, so an altar whose base cell is dark is still lit
	 * by what is above it.
	 */
	private static int maxLightAcrossAltar(GolemAltarEntity entity, BlockPos base, LightLayer layer) {
		int light = 0;
		for (int offsetY = 0; offsetY <= 3; offsetY++) {
			light = Math.max(light, entity.level().getBrightness(layer, base.above(offsetY)));
		}
		return light;
	}

	private ModelVariant[] variants(GolemAltarRenderState state) {
		return state.iron ? this.ironVariants : this.snowVariants;
	}

	/**
	 * Pins an out-of-range synced facing to the nearest end of FACING_Z..FACING_MIN_X before it
	 * indexes the four-entry arrays.
	 */
	private static int clampedFacing(int facing) {
		return Math.max(GolemAltarEntity.FACING_Z, Math.min(GolemAltarEntity.FACING_MIN_X, facing));
	}

	@FunctionalInterface
	private interface ModelFactory {
		EntityModel<GolemAltarRenderState> create(ModelPart root);
	}

	/**
	 * Both pumpkin looks share one model; only the texture changes with jackOLantern.
	 */
	private record ModelVariant(
		EntityModel<GolemAltarRenderState> model,
		Identifier carvedTexture,
		Identifier jackTexture
	) {
		Identifier texture(boolean jackOLantern) {
			return jackOLantern ? this.jackTexture : this.carvedTexture;
		}
	}
}
