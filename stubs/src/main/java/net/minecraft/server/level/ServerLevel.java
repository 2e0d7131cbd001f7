// Stand-in for Minecraft's ServerLevel (Minecraft is not served here).
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	public List<ServerPlayer> players() {
		return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		// Every player starts tracking the new entity.
		for (ServerPlayer player : players()) {
			player.connection.send(entity.getAddEntityPacket(new ServerEntity()));
		}
		return super.addFreshEntity(entity);
	}

	/**
	 * Sends nothing and returns count; Minecraft returns how many players received the particles.
	 */
	public int sendParticles(ParticleOptions type, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
		log(count + " particles " + type + " at (" + x + ", " + y + ", " + z + ") spread (" + xDist + ", " + yDist + ", " + zDist + ") speed " + speed);
		return count;
	}
}
