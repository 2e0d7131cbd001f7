// Stand-in for Minecraft's BlockInWorld (Minecraft is not served here).
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockInWorld {
	private final Level level;
	private final BlockPos pos;

	BlockInWorld(Level level, BlockPos pos) {
		this.level = level;
		this.pos = pos;
	}

	public BlockPos getPos() {
		return pos;
	}

	/**
	 * Rereads every call; Minecraft keeps the first state read.
	 */
	public BlockState getState() {
		return level.getBlockState(pos);
	}
}
