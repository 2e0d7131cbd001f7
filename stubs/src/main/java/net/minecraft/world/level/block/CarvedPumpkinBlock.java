// Stand-in for Minecraft's CarvedPumpkinBlock (Minecraft is not served here): placing it checks
// for a golem build. Vanilla's instant golem spawn is not modelled; the check logs that it ran.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.pattern.BlockPattern;

public class CarvedPumpkinBlock extends Block {
	private static final Predicate<BlockState> PUMPKINS = state -> state.is(Blocks.CARVED_PUMPKIN) || state.is(Blocks.JACK_O_LANTERN);
	private BlockPattern snowGolemFull;
	private BlockPattern ironGolemFull;

	public CarvedPumpkinBlock(String name) {
		super(name);
	}

	@Override
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		if (!oldState.is(state.getBlock())) {
			trySpawnGolem(level, pos);
		}
	}

	private void trySpawnGolem(Level level, BlockPos pos) {
		level.log("vanilla golem check at " + pos);
	}

	/**
	 * Only logs; Minecraft sends a block update from each cell of the match.
	 */
	public static void updatePatternBlocks(Level level, BlockPattern.BlockPatternMatch match) {
		level.log("neighbours updated around the " + match.getWidth() + "x" + match.getHeight() + " pattern");
	}

	private BlockPattern getOrCreateSnowGolemFull() {
		if (snowGolemFull == null) {
			snowGolemFull = new BlockPattern(Map.of('^', PUMPKINS, '#', state -> state.is(Blocks.SNOW_BLOCK)), "^", "#", "#");
		}
		return snowGolemFull;
	}

	private BlockPattern getOrCreateIronGolemFull() {
		if (ironGolemFull == null) {
			ironGolemFull = new BlockPattern(
				Map.of('^', PUMPKINS, '#', state -> state.is(Blocks.IRON_BLOCK), '~', state -> state.is(Blocks.AIR)),
				"~^~", "###", "~#~"
			);
		}
		return ironGolemFull;
	}
}
