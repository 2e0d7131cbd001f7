/*
 * Registers the altar entity type and two sounds when the class loads, and turns a matched snow or
 * iron golem build into an altar on the server. tryStartAnimation tests the snow pattern and then
 * the iron pattern at the pumpkin. On a match, start creates the altar, clears the build's blocks
 * to air, sets its material, pumpkin type, facing and advancement flag, places it on the pattern's
 * base and spawns it. triggerIronGolemAdvancement is called on its own, with a golem, to credit
 * nearby players.
 */
package net.veltania;

import net.fabricmc.api.ModInitializer;
import net.veltania.entity.GolemAltarEntity;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.pattern.BlockPattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VeltaNiaMod implements ModInitializer {
	public static final String MOD_ID = "golem_spawn_animation";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * The key is built from the same id that Registry.register uses below, and the builder needs
	 * it to produce the type.
	 */
	private static final ResourceKey<EntityType<?>> GOLEM_ALTAR_KEY = ResourceKey.create(
		Registries.ENTITY_TYPE,
		id("golem_altar")
	);

	/**
	 * A 3 by 3 hitbox; updateInterval(1) asks for the altar's position to be sent to tracking
	 * clients every tick.
	 */
	public static final EntityType<GolemAltarEntity> GOLEM_ALTAR = Registry.register(
		BuiltInRegistries.ENTITY_TYPE,
		id("golem_altar"),
		EntityType.Builder.<GolemAltarEntity>of(GolemAltarEntity::new, MobCategory.MISC)
			.sized(3.0F, 3.0F)
			.clientTrackingRange(64)
			.updateInterval(1)
			.build(GOLEM_ALTAR_KEY)
	);

	public static final SoundEvent SNOW_ALTAR = registerSound("snow_altar1");
	public static final SoundEvent IRON_RUMBLE = registerSound("iron_rumble");

	@Override
	public void onInitialize() {
		LOGGER.info("Golem Spawn Animation Fabric initialized");
	}

	/**
	 * On the client nothing is matched and false is returned. The snow pattern is tried first, so
	 * a build matching both patterns becomes a snow altar; true means an altar was spawned.
	 */
	public static boolean tryStartAnimation(Level level, BlockPos pumpkinPos, BlockPattern snowPattern, BlockPattern ironPattern) {
		if (level.isClientSide()) {
			return false;
		}

		BlockPattern.BlockPatternMatch snowMatch = snowPattern.find(level, pumpkinPos);
		if (snowMatch != null) {
			// The match cell at column 0, row 2 becomes the altar's base; the iron branch uses
			// column 1 of its wider pattern.
			BlockPos base = snowMatch.getBlock(0, 2, 0).getPos();
			return start(level, snowMatch, base, false, isJackOLantern(level, pumpkinPos), false);
		}

		BlockPattern.BlockPatternMatch ironMatch = ironPattern.find(level, pumpkinPos);
		if (ironMatch != null) {
			BlockPos base = ironMatch.getBlock(1, 2, 0).getPos();
			return start(level, ironMatch, base, true, isJackOLantern(level, pumpkinPos), true);
		}

		return false;
	}

	private static boolean start(
		Level level,
		BlockPattern.BlockPatternMatch match,
		BlockPos base,
		boolean iron,
		boolean jackOLantern,
		boolean awardAdvancement
	) {
		// Creation can yield null, and returning before clearPattern leaves the player's build
		// intact in that case.
		GolemAltarEntity altar = GOLEM_ALTAR.create(level, EntitySpawnReason.MOB_SUMMONED);
		if (altar == null) {
			return false;
		}

		clearPattern(level, match);
		altar.setIron(iron);
		altar.setJackOLantern(jackOLantern);
		altar.setFacing(chooseFacing(level, base));
		altar.setAwardIronGolemAdvancement(awardAdvancement);
		// The altar is centred on the base block and lifted 0.05 above its floor.
		altar.setPos(base.getX() + 0.5, base.getY() + 0.05, base.getZ() + 0.5);
		level.addFreshEntity(altar);
		// Runs after the cells are cleared, so their neighbours are updated for the now-empty
		// positions.
		CarvedPumpkinBlock.updatePatternBlocks(level, match);
		return true;
	}

	private static void clearPattern(Level level, BlockPattern.BlockPatternMatch match) {
		for (int width = 0; width < match.getWidth(); width++) {
			for (int height = 0; height < match.getHeight(); height++) {
				// Only depth 0 is visited, which assumes the pattern is one block deep. UPDATE_ALL
				// notifies neighbours and sends the change to clients.
				level.setBlock(match.getBlock(width, height, 0).getPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
	}

	/**
	 * Faces the altar by the nearest player within 50 blocks, along whichever horizontal axis
	 * separates them more; ties go to Z, and with no player the result is FACING_Z. Example: with
	 * the centre at (0.5, 0.5) and the player at x 3, z -1, deltaX is -2.5 and deltaZ is 1.5, so X
	 * wins and the negative delta gives FACING_MIN_X.
	 */
	private static int chooseFacing(Level level, BlockPos center) {
		double centerX = center.getX() + 0.5;
		double centerZ = center.getZ() + 0.5;
		Player nearest = level.getNearestPlayer(centerX, center.getY(), centerZ, 50.0, false);
		if (nearest == null) {
			return GolemAltarEntity.FACING_Z;
		}

		double deltaX = centerX - nearest.getX();
		double deltaZ = centerZ - nearest.getZ();
		if (Math.abs(deltaZ) >= Math.abs(deltaX)) {
			return deltaZ < 0.0 ? GolemAltarEntity.FACING_Z : GolemAltarEntity.FACING_MIN_Z;
		}
		return deltaX > 0.0 ? GolemAltarEntity.FACING_X : GolemAltarEntity.FACING_MIN_X;
	}

	private static boolean isJackOLantern(Level level, BlockPos pos) {
		return level.getBlockState(pos).is(Blocks.JACK_O_LANTERN);
	}

	/**
	 * Fires the summoned-entity criterion for each server player whose box meets the golem's
	 * bounding box grown by 5 blocks on every side.
	 */
	public static void triggerIronGolemAdvancement(Level level, Entity golem) {
		for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, golem.getBoundingBox().inflate(5.0))) {
			CriteriaTriggers.SUMMONED_ENTITY.trigger(player, golem);
		}
	}

	private static SoundEvent registerSound(String name) {
		Identifier id = id(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}

	/**
	 * Builds identifiers in the MOD_ID namespace; the registrations and texture paths here go
	 * through it.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
