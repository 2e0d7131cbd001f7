/*
 * Reacts to a block being placed by an entity. When the block is in the spawn_golem_block tag and
 * DetectIronGolemProcedure, or failing that DetectSnowGolemProcedure, accepts the position, it
 * spawns an altar entity two blocks below. The entity type depends on two things: the rotation
 * string that AltarRotationDetectProcedure returns and whether the placed block is a carved
 * pumpkin. A successful iron match also completes the summon_iron_golem advancement for a server
 * player. The event handler and the public overload both lead into the one private execute.
 */
package net.veltania.procedures;

import javax.annotation.Nullable;

import net.veltania.init.VeltaNiaModEntities;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class PumpkinplacedProcedure {
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// Passes the block position's integer coordinates as doubles; the event's entity can be
		// absent, and execute returns early in that case.
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getState(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null as the event, which the private
	 * body never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		// Placements with no entity attached do nothing, and the tag check is never reached.
		if (entity == null)
			return;
		String rotation = "";
		double spawnY = 0;
		// The tag is built from its name on each call; blocks outside it skip every check below.
		if (blockstate.is(BlockTags.create(Identifier.parse("minecraft:spawn_golem_block")))) {
			// Iron is tested first, so if both detectors would accept a position only the iron
			// branch runs; snow is tried only when iron fails.
			if (DetectIronGolemProcedure.execute(world, x, y, z)) {
				if (entity instanceof ServerPlayer _player && _player.level() instanceof ServerLevel _level) {
					AdvancementHolder _adv = _level.getServer().getAdvancements().get(Identifier.parse("minecraft:adventure/summon_iron_golem"));
					// The lookup gives null when no advancement has this id, and then nothing is
					// awarded.
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						// Awarding every remaining criterion completes the advancement; one that
						// is already finished is left untouched.
						if (!_ap.isDone()) {
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
				// The spawn point is two blocks under the placed block: a pumpkin at y=70 spawns
				// the entity at y=68, and BlockPos.containing floors each coordinate.
				spawnY = y - 2;
				rotation = AltarRotationDetectProcedure.execute(world, x, y, z);
				IronEffectsProcedure.execute(world, x, y, z);
				// Only the strings z, minz, x and minx spawn anything; for any other returned
				// rotation the effects from the previous call still apply, but no entity appears.
				if ("z".equals(rotation)) {
					// A carved pumpkin selects the plain variant; any other tagged block falls
					// through to the jack variant.
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						// Spawning needs a ServerLevel, so on other LevelAccessor kinds the
						// effects still run but nothing is spawned.
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTARJACK_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				} else if ("minz".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_MIN_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_JACK_MIN_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				} else if ("x".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_JACK_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				} else if ("minx".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_MIN_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.IRON_GOLEM_ALTAR_JACK_MIN_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				}
			} else if (DetectSnowGolemProcedure.execute(world, x, y, z)) {
				// Follows the same layout as the iron branch, but with snow entity types and snow
				// effects, and no advancement is granted.
				spawnY = y - 2;
				rotation = AltarRotationDetectProcedure.execute(world, x, y, z);
				SnowEffectsProcedure.execute(world, x, y, z);
				if ("z".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				} else if ("minz".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_MIN_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_MIN_Z_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				} else if ("x".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				} else if ("minx".equals(rotation)) {
					if (blockstate.getBlock() == Blocks.CARVED_PUMPKIN) {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_MIN_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					} else {
						if (world instanceof ServerLevel _level)
							VeltaNiaModEntities.SNOW_GOLEM_ALTAR_JACK_MIN_X_JAVA.get().spawn(_level, BlockPos.containing(x, spawnY, z), EntitySpawnReason.MOB_SUMMONED);
					}
				}
			}
		}
	}
}
