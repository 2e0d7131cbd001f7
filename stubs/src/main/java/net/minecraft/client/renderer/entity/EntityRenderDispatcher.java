// Stand-in for Minecraft's EntityRenderDispatcher (Minecraft is not served here): it builds every
// registered renderer with the registered model layers, and renders an entity through its own.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

	public EntityRenderDispatcher() {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(ModelLayerRegistry.layers());
		EntityRendererRegistry.providers().forEach((type, provider) -> renderers.put(type, provider.create(context)));
	}

	public EntityRenderer<?, ?> getRenderer(Entity entity) {
		return renderers.get(entity.getType());
	}

	@SuppressWarnings("unchecked")
	public <E extends Entity> void submit(E entity, float partialTicks, SubmitNodeCollector nodeCollector) {
		EntityRenderer<E, EntityRenderState> renderer = (EntityRenderer<E, EntityRenderState>) getRenderer(entity);
		// The pose stack is fresh and untranslated here; Minecraft's dispatcher first moves it to
		// the entity's position relative to the camera.
		renderer.submit(renderer.createRenderState(entity, partialTicks), new PoseStack(), nodeCollector, new CameraRenderState());
	}
}
