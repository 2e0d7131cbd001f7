package net.veltania;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.loader.standin.StandInLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.veltania.entity.GolemAltarEntity;

/** The host's part of the tests: the mod started through the loader, golems built block by block. */
final class Builds {
	private Builds() {
	}

	static void launch() throws Exception {
		StandInLoader.launch();
	}

	static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, y, z);
		level.addFreshEntity(player);
		return player;
	}

	/** Two snow blocks with the pumpkin block placed last on top, as a player builds it. */
	static void snow(Level level, BlockPos base, Block pumpkin) {
		set(level, Blocks.SNOW_BLOCK, base, base.above());
		set(level, pumpkin, base.above(2));
	}

	/** The iron T along the X axis, then the pumpkin. */
	static void iron(Level level, BlockPos base, Block pumpkin) {
		set(level, Blocks.IRON_BLOCK, base, base.above(), base.above().offset(-1, 0, 0), base.above().offset(1, 0, 0));
		set(level, pumpkin, base.above(2));
	}

	static void set(Level level, Block block, BlockPos... positions) {
		for (BlockPos pos : positions) {
			level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
		}
	}

	static List<GolemAltarEntity> altars(Level level) {
		return level.getEntities().stream().filter(GolemAltarEntity.class::isInstance).map(GolemAltarEntity.class::cast).toList();
	}

	static GolemAltarEntity onlyAltar(Level level) {
		List<GolemAltarEntity> altars = altars(level);
		if (altars.size() != 1) {
			throw new AssertionError("expected one altar, found " + altars.size());
		}
		return altars.get(0);
	}

	static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	/** Each tick in [from, to] at which the level logged something, with what it logged, cut before " at ". */
	static Map<Long, List<String>> timeline(Level level, long from, long to) {
		Map<Long, List<String>> timeline = new TreeMap<>();
		for (long tick = from; tick <= to; tick++) {
			List<String> events = eventsAt(level, tick).stream().map(event -> event.split(" at ")[0]).toList();
			if (!events.isEmpty()) {
				timeline.put(tick, events);
			}
		}
		return timeline;
	}

	/** What the level logged at that tick, without the tick prefix. */
	static List<String> eventsAt(Level level, long tick) {
		String prefix = "tick " + tick + ": ";
		return level.events.stream().filter(event -> event.startsWith(prefix)).map(event -> event.substring(prefix.length())).toList();
	}
}
