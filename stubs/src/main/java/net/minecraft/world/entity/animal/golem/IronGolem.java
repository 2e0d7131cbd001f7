// Stand-in for Minecraft's IronGolem (Minecraft is not served here): no behaviour beyond its flag.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class IronGolem extends Entity {
	private boolean playerCreated;

	public IronGolem(EntityType<? extends IronGolem> type, Level level) {
		super(type, level);
	}

	public boolean isPlayerCreated() {
		return playerCreated;
	}

	public void setPlayerCreated(boolean playerCreated) {
		this.playerCreated = playerCreated;
	}
}
