/*
 * Registers, on the physical client only, the layer definitions for eight altar models: iron and
 * snow, each in X, Z, MinX and MinZ forms. Each LAYER_LOCATION key is paired with the static
 * factory that builds its geometry. The game calls that factory when it bakes entity models.
 */
package net.veltania.init;

import net.veltania.client.model.ModelironMinX_animated_altar;
import net.veltania.client.model.ModelironMinZ_animated_altar;
import net.veltania.client.model.ModelironX_animated_altar;
import net.veltania.client.model.ModelironZ_animated_altar;
import net.veltania.client.model.ModelsnowMinX_animated_altar;
import net.veltania.client.model.ModelsnowMinZ_animated_altar;
import net.veltania.client.model.ModelsnowX_animated_altar;
import net.veltania.client.model.ModelsnowZ_animated_altar;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class VeltaNiaModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each key must be unique and must be registered here before any renderer looks it up
		// during model baking. The order of these eight calls among themselves does not matter.
		event.registerLayerDefinition(ModelsnowX_animated_altar.LAYER_LOCATION, ModelsnowX_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelironMinZ_animated_altar.LAYER_LOCATION, ModelironMinZ_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelsnowZ_animated_altar.LAYER_LOCATION, ModelsnowZ_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelironMinX_animated_altar.LAYER_LOCATION, ModelironMinX_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelironZ_animated_altar.LAYER_LOCATION, ModelironZ_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelsnowMinZ_animated_altar.LAYER_LOCATION, ModelsnowMinZ_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelironX_animated_altar.LAYER_LOCATION, ModelironX_animated_altar::createBodyLayer);
		event.registerLayerDefinition(ModelsnowMinX_animated_altar.LAYER_LOCATION, ModelsnowMinX_animated_altar::createBodyLayer);
	}
}
