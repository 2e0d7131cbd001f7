/*
 * Counts the calls made for an entity in its persistent data. Once the count passes 30, it spawns
 * a golem at the given position and removes the entity.
 */
package net.veltania.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;

public class JoinWhileAnimationFixProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The count starts from a default of 0, so it first exceeds 30 on the 31st call. It is
		// kept in persistent data, so it is saved with the entity.
		entity.getPersistentData().putDouble("counter", (entity.getPersistentData().getDoubleOr("counter", 0) + 1));
		if (entity.getPersistentData().getDoubleOr("counter", 0) > 30) {
			// Types in the animated_altars tag give an iron golem; every other entity gives a snow
			// golem.
			if ((entity.is(TagKey.create(Registries.ENTITY_TYPE, Identifier.parse("golem_spawn_animation:animated_altars"))))) {
				if (world instanceof ServerLevel _level)
					EntityType.IRON_GOLEM.spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
			} else {
				if (world instanceof ServerLevel _level)
					EntityType.SNOW_GOLEM.spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
			}
			// Spawning happens only on a ServerLevel and removal only off the client, so a
			// client-side call never creates or removes anything.
			if (!entity.level().isClientSide())
				entity.discard();
		}
	}
}
