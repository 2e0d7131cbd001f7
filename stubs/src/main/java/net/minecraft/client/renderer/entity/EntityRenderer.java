// Stand-in for Minecraft's EntityRenderer (Minecraft is not served here): it extracts position,
// age and light; shadows and name tags are not drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected float shadowRadius;

	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract S createRenderState();

	public final S createRenderState(T entity, float partialTicks) {
		S state = createRenderState();
		extractRenderState(entity, state, partialTicks);
		return state;
	}

	public void extractRenderState(T entity, S state, float partialTicks) {
		state.x = entity.getX();
		state.y = entity.getY();
		state.z = entity.getZ();
		state.ageInTicks = entity.tickCount + partialTicks;
		BlockPos pos = entity.blockPosition();
		// Packed as the game's light texture reads it: block light in bits 4-7, sky light in 20-23.
		state.lightCoords = getBlockLightLevel(entity, pos) << 4 | getSkyLightLevel(entity, pos) << 20;
	}

	protected int getBlockLightLevel(T entity, BlockPos pos) {
		return entity.level().getBrightness(LightLayer.BLOCK, pos);
	}

	protected int getSkyLightLevel(T entity, BlockPos pos) {
		return entity.level().getBrightness(LightLayer.SKY, pos);
	}

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState) {
	}
}
