// Stand-in for Minecraft's advancement triggers (Minecraft is not served here). Only the summoned-
// entity trigger, and only the advancement that it completes for an iron golem.
package net.minecraft.advancements.triggers;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;

public final class CriteriaTriggers {
	public static final SummonedEntityTrigger SUMMONED_ENTITY = new SummonedEntityTrigger();

	private CriteriaTriggers() {
	}

	public static final class SummonedEntityTrigger {
		public void trigger(ServerPlayer player, Entity entity) {
			if (entity.getType() == EntityTypes.IRON_GOLEM) {
				player.advancements.add(Identifier.withDefaultNamespace("adventure/summon_iron_golem"));
			}
		}
	}
}
