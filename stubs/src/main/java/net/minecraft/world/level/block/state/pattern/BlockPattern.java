// Stand-in for Minecraft's BlockPattern (Minecraft is not served here): one block deep, upright,
// along the X or the Z axis. Rows run top to bottom; each character names a predicate.
package net.minecraft.world.level.block.state.pattern;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockPattern {
	private final Map<Character, Predicate<BlockState>> lookup;
	private final String[] rows;

	public BlockPattern(Map<Character, Predicate<BlockState>> lookup, String... rows) {
		this.lookup = lookup;
		this.rows = rows;
	}

	/** The match that holds pos in any of its cells, or null. */
	public BlockPatternMatch find(Level level, BlockPos pos) {
		int width = rows[0].length();
		for (boolean alongX : new boolean[] {true, false}) {
			for (int height = 0; height < rows.length; height++) {
				for (int across = 0; across < width; across++) {
					BlockPos top = pos.offset(alongX ? -across : 0, height, alongX ? 0 : -across);
					BlockPatternMatch match = new BlockPatternMatch(level, top, alongX, width, rows.length);
					if (matches(match)) {
						return match;
					}
				}
			}
		}
		return null;
	}

	private boolean matches(BlockPatternMatch match) {
		for (int height = 0; height < rows.length; height++) {
			for (int across = 0; across < match.width; across++) {
				if (!lookup.get(rows[height].charAt(across)).test(match.getBlock(across, height, 0).getState())) {
					return false;
				}
			}
		}
		return true;
	}

	public static final class BlockPatternMatch {
		private final Level level;
		private final BlockPos top;
		private final boolean alongX;
		private final int width;
		private final int height;

		BlockPatternMatch(Level level, BlockPos top, boolean alongX, int width, int height) {
			this.level = level;
			this.top = top;
			this.alongX = alongX;
			this.width = width;
			this.height = height;
		}

		public BlockInWorld getBlock(int across, int down, int depth) {
			return new BlockInWorld(level, top.offset(alongX ? across : 0, -down, alongX ? 0 : across));
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}
}
