/*
 * Checks the client side of the altar: the client start registers eight model layers and
 * GolemAltarRenderer, the model follows the iron flag and facing while the texture follows the
 * iron and jack flags, and a facing outside 0 to 3 is clamped. Light is read from the altar's base
 * and the blocks above it, and the bone moves only on a level where the animation was started.
 * Each check makes its altar through the altar helper on a new level and renders it with the
 * dispatcher that launch creates once after the mod has started.
 */
package net.veltania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.veltania.client.model.ModelironMinX_animated_altar;
import net.veltania.client.model.ModelironMinZ_animated_altar;
import net.veltania.client.model.ModelironX_animated_altar;
import net.veltania.client.model.ModelironZ_animated_altar;
import net.veltania.client.model.ModelsnowMinX_animated_altar;
import net.veltania.client.model.ModelsnowMinZ_animated_altar;
import net.veltania.client.model.ModelsnowX_animated_altar;
import net.veltania.client.model.ModelsnowZ_animated_altar;
import net.veltania.client.renderer.GolemAltarRenderer;
import net.veltania.client.renderer.state.GolemAltarRenderState;
import net.veltania.entity.GolemAltarEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AltarRenderTest {
	private static final BlockPos BASE = new BlockPos(0, 64, 0);
	/**
	 * Shared by every test; made in launch after Builds.launch(), so the renderers registered at
	 * client start are there.
	 */
	private static EntityRenderDispatcher dispatcher;

	@BeforeAll
	static void launch() throws Exception {
		Builds.launch();
		dispatcher = new EntityRenderDispatcher();
	}

	/**
	 * y 64.05 puts the altar's block position at BASE, which the light test depends on.
	 */
	private static GolemAltarEntity altar(Level level, boolean iron, boolean jack, int facing) {
		GolemAltarEntity altar = VeltaNiaMod.GOLEM_ALTAR.create(level, EntitySpawnReason.MOB_SUMMONED);
		altar.setIron(iron);
		altar.setJackOLantern(jack);
		altar.setFacing(facing);
		altar.setPos(0.5, 64.05, 0.5);
		level.addFreshEntity(altar);
		return altar;
	}

	private static SubmitNodeCollector.Submitted render(GolemAltarEntity altar) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		dispatcher.submit(altar, 0.0F, collector);
		// Exactly one submission per altar; a renderer that submitted none or several fails here.
		assertEquals(1, collector.submitted.size());
		return collector.submitted.get(0);
	}

	private static float boneY(SubmitNodeCollector.Submitted submitted) {
		ModelPart bone = submitted.model().root().getAnyDescendantWithName("altar").orElseThrow();
		// The bone rests at y 24, the offset its layer gives it, until an animation moves it.
		return bone.y;
	}

	@Test
	void clientStartRegistersTheEightLayersAndTheRenderer() {
		assertTrue(ModelLayerRegistry.layers().keySet().containsAll(List.of(
			ModelironZ_animated_altar.LAYER_LOCATION, ModelironMinZ_animated_altar.LAYER_LOCATION,
			ModelironX_animated_altar.LAYER_LOCATION, ModelironMinX_animated_altar.LAYER_LOCATION,
			ModelsnowZ_animated_altar.LAYER_LOCATION, ModelsnowMinZ_animated_altar.LAYER_LOCATION,
			ModelsnowX_animated_altar.LAYER_LOCATION, ModelsnowMinX_animated_altar.LAYER_LOCATION)));
		assertTrue(EntityRendererRegistry.providers().containsKey(VeltaNiaMod.GOLEM_ALTAR));
		assertInstanceOf(GolemAltarRenderer.class, dispatcher.getRenderer(altar(new Level(true), false, false, 0)));
	}

	@Test
	void theModelFollowsIronAndFacingAndTheTextureFollowsTheJackFlag() {
		// Indexed by [iron ? 1 : 0][facing]: facing 0 is MinZ, 1 Z, 2 X and 3 MinX, in the same
		// order for both materials.
		List<List<Class<?>>> models = List.of(
			List.of(ModelsnowMinZ_animated_altar.class, ModelsnowZ_animated_altar.class, ModelsnowX_animated_altar.class, ModelsnowMinX_animated_altar.class),
			List.of(ModelironMinZ_animated_altar.class, ModelironZ_animated_altar.class, ModelironX_animated_altar.class, ModelironMinX_animated_altar.class));
		for (boolean iron : new boolean[] {false, true}) {
			for (int facing = 0; facing < 4; facing++) {
				for (boolean jack : new boolean[] {false, true}) {
					SubmitNodeCollector.Submitted submitted = render(altar(new Level(true), iron, jack, facing));
					assertEquals(models.get(iron ? 1 : 0).get(facing), submitted.model().getClass());
					// For example iron with the jack flag gives
					// textures/entities/iron_texture_altar_jack.png; facing plays no part.
					String texture = (iron ? "iron" : "snow") + "_texture_altar" + (jack ? "_jack" : "") + ".png";
					assertEquals(VeltaNiaMod.id("textures/entities/" + texture), submitted.texture());
				}
			}
		}
	}

	@Test
	void aFacingOutOfRangeIsClampedToTheNearestModel() {
		GolemAltarRenderer renderer = (GolemAltarRenderer) dispatcher.getRenderer(altar(new Level(true), true, false, 0));
		// Facing 9, above the range, must give model 3 (MinX); -4, below it, must give model 0
		// (MinZ).
		for (int[] facingAndModel : new int[][] {{9, 3}, {-4, 0}}) {
			GolemAltarRenderState state = renderer.createRenderState();
			state.iron = true;
			// The facing is set straight on the render state, so the clamp checked here is the
			// renderer's own.
			state.facing = facingAndModel[0];
			SubmitNodeCollector collector = new SubmitNodeCollector();
			renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
			Class<?> expected = facingAndModel[1] == 3 ? ModelironMinX_animated_altar.class : ModelironMinZ_animated_altar.class;
			assertEquals(expected, collector.submitted.get(0).model().getClass());
		}
	}

	@Test
	void lightIsTheBrightestOfTheBaseAndTheThreeBlocksAbove() {
		Level level = new Level(true);
		level.setBrightness(LightLayer.BLOCK, BASE, 2);
		level.setBrightness(LightLayer.BLOCK, BASE.above(2), 12);
		// Block light: 2 at the base, 12 two above, 15 four above, which lies outside the window,
		// so 12 is expected.
		level.setBrightness(LightLayer.BLOCK, BASE.above(4), 15);
		level.setBrightness(LightLayer.SKY, BASE.above(3), 7);
		// Sky light: 7 three above is inside the window, 15 one below the base is not, so 7 is
		// expected.
		level.setBrightness(LightLayer.SKY, BASE.offset(0, -1, 0), 15);
		int light = render(altar(level, false, false, 0)).lightCoords();
		assertEquals(12, light >> 4 & 15);
		assertEquals(7, light >> 20 & 15);
	}

	@Test
	void theBoneMovesWithTheAnimationOnlyOnTheClientWhereItIsStarted() {
		Level client = new Level(true);
		// Iron with facing 1, which renders with ModelironZ_animated_altar.
		GolemAltarEntity animated = altar(client, true, false, 1);
		Builds.tick(client, 1);
		float start = boneY(render(animated));
		Builds.tick(client, 6);
		float later = boneY(render(animated));
		assertTrue(later < start, start + " then " + later);

		// On the server the altar never starts its animation state, so its model keeps the rest pose.
		ServerLevel server = new ServerLevel();
		GolemAltarEntity still = altar(server, true, false, 1);
		Builds.tick(server, 7);
		// 24 is the rest y, so no keyframe offset was applied after seven ticks.
		assertEquals(24.0F, boneY(render(still)));
	}
}
