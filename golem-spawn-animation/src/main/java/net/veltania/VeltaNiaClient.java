/*
 * Registers the geometry of eight altar models at client start, iron and snow each in four
 * facings, under their layer locations. It then binds the altar entity type to its renderer. The
 * renderer bakes these same layers when it is constructed, so every layer it asks for has to be
 * registered here first.
 */
package net.veltania;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.veltania.client.model.ModelironMinX_animated_altar;
import net.veltania.client.model.ModelironMinZ_animated_altar;
import net.veltania.client.model.ModelironX_animated_altar;
import net.veltania.client.model.ModelironZ_animated_altar;
import net.veltania.client.model.ModelsnowMinX_animated_altar;
import net.veltania.client.model.ModelsnowMinZ_animated_altar;
import net.veltania.client.model.ModelsnowX_animated_altar;
import net.veltania.client.model.ModelsnowZ_animated_altar;
import net.veltania.client.renderer.GolemAltarRenderer;

public final class VeltaNiaClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Each call pairs a layer location with the factory that builds that layer's geometry when
		// layers are baked.
		ModelLayerRegistry.registerModelLayer(ModelironZ_animated_altar.LAYER_LOCATION, ModelironZ_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelironMinZ_animated_altar.LAYER_LOCATION, ModelironMinZ_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelironX_animated_altar.LAYER_LOCATION, ModelironX_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelironMinX_animated_altar.LAYER_LOCATION, ModelironMinX_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelsnowZ_animated_altar.LAYER_LOCATION, ModelsnowZ_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelsnowMinZ_animated_altar.LAYER_LOCATION, ModelsnowMinZ_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelsnowX_animated_altar.LAYER_LOCATION, ModelsnowX_animated_altar::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(ModelsnowMinX_animated_altar.LAYER_LOCATION, ModelsnowMinX_animated_altar::createBodyLayer);

		// The registry builds the renderer from a context; GOLEM_ALTAR is the type that
		// VeltaNiaMod registers in its static initialiser.
		EntityRendererRegistry.register(VeltaNiaMod.GOLEM_ALTAR, GolemAltarRenderer::new);
	}
}
