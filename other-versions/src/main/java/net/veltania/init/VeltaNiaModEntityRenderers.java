/*
 * Registers, on the physical client only, one renderer factory for each of sixteen altar entity
 * types: eight iron golem altars and eight snow golem altars, covering the Z and X axes, the Min
 * forms and the Jack forms. The game calls this handler once while it builds its entity renderers,
 * and later calls each factory to make the renderer for that type.
 */
package net.veltania.init;

import net.veltania.client.renderer.IronGolemAltarJackMinXJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarJackMinZJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarJackXJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarMinXJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarMinZJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarXJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarZJavaRenderer;
import net.veltania.client.renderer.IronGolemAltarjackZJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarJackMinXJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarJackMinZJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarJackXJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarJackZJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarMinXJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarMinZJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarXJavaRenderer;
import net.veltania.client.renderer.SnowGolemAltarZJavaRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, so the renderer classes are never
 * loaded where nothing is drawn.
 */
@EventBusSubscriber(Dist.CLIENT)
public class VeltaNiaModEntityRenderers {
	/**
	 * Each entity type is read through .get() on its registry holder. This works only because the
	 * renderer registration event fires after entity registration has finished; an earlier call
	 * would find the holders still unresolved.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call pairs one entity type with a constructor reference. The game calls that
		// constructor later with its own renderer context, so no renderer object exists yet when
		// this line runs.
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_Z_JAVA.get(), IronGolemAltarZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_X_JAVA.get(), IronGolemAltarXJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_MIN_Z_JAVA.get(), IronGolemAltarMinZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_MIN_X_JAVA.get(), IronGolemAltarMinXJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTARJACK_Z_JAVA.get(), IronGolemAltarjackZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_JACK_X_JAVA.get(), IronGolemAltarJackXJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_JACK_MIN_Z_JAVA.get(), IronGolemAltarJackMinZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.IRON_GOLEM_ALTAR_JACK_MIN_X_JAVA.get(), IronGolemAltarJackMinXJavaRenderer::new);
		// The snow golem block mirrors the iron golem block above, with the same eight
		// combinations of axis, Min and Jack.
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_Z_JAVA.get(), SnowGolemAltarZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_X_JAVA.get(), SnowGolemAltarXJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_MIN_Z_JAVA.get(), SnowGolemAltarMinZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_MIN_X_JAVA.get(), SnowGolemAltarMinXJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_Z_JAVA.get(), SnowGolemAltarJackZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_X_JAVA.get(), SnowGolemAltarJackXJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_MIN_Z_JAVA.get(), SnowGolemAltarJackMinZJavaRenderer::new);
		event.registerEntityRenderer(VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_MIN_X_JAVA.get(), SnowGolemAltarJackMinXJavaRenderer::new);
	}
}
