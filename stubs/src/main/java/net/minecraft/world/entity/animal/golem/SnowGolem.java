// Stand-in for Minecraft's SnowGolem (Minecraft is not served here): no behaviour.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SnowGolem extends Entity {
	public SnowGolem(EntityType<? extends SnowGolem> type, Level level) {
		super(type, level);
	}
}
