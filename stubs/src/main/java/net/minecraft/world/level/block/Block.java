// Stand-in for Minecraft's Block (Minecraft is not served here).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final int UPDATE_ALL = 3;
	private static final List<Block> IDS = new ArrayList<>();
	private final String name;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name) {
		this.name = name;
		IDS.add(this);
	}

	/**
	 * Numbers blocks by creation order; Minecraft numbers each block state in its registry.
	 */
	public static int getId(BlockState state) {
		return IDS.indexOf(state.getBlock());
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	@Override
	public String toString() {
		return name;
	}
}
