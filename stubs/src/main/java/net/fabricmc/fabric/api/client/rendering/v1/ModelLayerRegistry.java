// Stand-in for Fabric API's model layer registry (Fabric API is not served here).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
	private static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new LinkedHashMap<>();

	private ModelLayerRegistry() {
	}

	public static void registerModelLayer(ModelLayerLocation location, TexturedLayerDefinitionProvider provider) {
		LAYERS.put(location, provider.createLayerDefinition());
	}

	/** What the game's model set holds once every client entrypoint has run. */
	public static Map<ModelLayerLocation, LayerDefinition> layers() {
		return Map.copyOf(LAYERS);
	}

	@FunctionalInterface
	public interface TexturedLayerDefinitionProvider {
		LayerDefinition createLayerDefinition();
	}
}
