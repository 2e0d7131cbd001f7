// Stand-in for Minecraft's Level (Minecraft is not served here): blocks (air where none was set),
// light per block, entities and ticking. What the level plays or does is kept in events, each
// line with its tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
	public final List<String> events = new ArrayList<>();
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<LightLayer, Map<BlockPos, Integer>> light = new EnumMap<>(LightLayer.class);
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public void log(String event) {
		events.add("tick " + gameTime + ": " + event);
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/** Sets the block and, when it changed, calls the new block's onPlace. */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state) {
			return false;
		}
		blocks.put(pos, state);
		log("block " + pos + " set to " + state);
		state.getBlock().onPlace(state, this, pos, old, false);
		return true;
	}

	public int getBrightness(LightLayer layer, BlockPos pos) {
		return light.getOrDefault(layer, Map.of()).getOrDefault(pos, 0);
	}

	public void setBrightness(LightLayer layer, BlockPos pos, int value) {
		light.computeIfAbsent(layer, key -> new HashMap<>()).put(pos, value);
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		log("added " + entity);
		return true;
	}

	public List<Entity> getEntities() {
		return List.copyOf(entities);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream()
			.filter(entity -> type.isInstance(entity) && box.intersects(entity.getBoundingBox()))
			.map(type::cast)
			.toList();
	}

	/** The nearest player within distance of the point; a negative distance has no limit. */
	public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
		Player nearest = null;
		double best = distance < 0.0 ? Double.MAX_VALUE : distance * distance;
		for (Entity entity : entities) {
			double dx = entity.getX() - x;
			double dy = entity.getY() - y;
			double dz = entity.getZ() - z;
			double distanceSqr = dx * dx + dy * dy + dz * dz;
			if (entity instanceof Player player && distanceSqr < best) {
				nearest = player;
				best = distanceSqr;
			}
		}
		return nearest;
	}

	public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
		log("sound " + sound + " at " + pos + " volume " + volume + " pitch " + pitch);
	}

	public void levelEvent(int type, BlockPos pos, int data) {
		log("level event " + type + " at " + pos + " data " + data);
	}

	/** Ticks every entity once, then drops the removed ones. */
	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) {
				entity.tickCount++;
				entity.tick();
			}
		}
		entities.removeIf(entity -> {
			if (entity.isRemoved()) {
				log("removed " + entity);
			}
			return entity.isRemoved();
		});
	}
}
