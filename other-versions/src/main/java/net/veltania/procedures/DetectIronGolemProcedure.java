/*
 * Tests whether the blocks below and beside a position form an iron golem figure. The figure is a
 * T of four iron blocks: two stacked under the position, plus one on each side of the upper one,
 * laid along x or, failing that, along z. It then needs plain air beside the position at head
 * level. Under each arm it needs air, or, when the golem_spawn_fix mod is loaded, a block in a
 * permitted tag. On success it clears the figure and returns true; otherwise it changes nothing
 * and returns false.
 */
package net.veltania.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModList;

public class DetectIronGolemProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Fail is not cleared between single checks, so one wrong block among the four sinks the
		// whole orientation.
		boolean Fail = false;
		double checky = 0;
		double checkp = 0;
		double checkx = 0;
		double checkz = 0;
		String direction = "x";
		// Look for the iron block body, first along x, then along z
		for (int index0 = 0; index0 < 8; index0++) {
			if (direction.equals("x")) {
				// checkp steps from 0 to 3 over the four body offsets; for x these are (0,-1,0),
				// (1,-1,0), (-1,-1,0) and (0,-2,0).
				if (checkp == 0) {
					checky = -1;
					checkx = 0;
					checkz = 0;
				} else if (checkp == 1) {
					checky = -1;
					checkx = 1;
					checkz = 0;
				} else if (checkp == 2) {
					checky = -1;
					checkx = -1;
					checkz = 0;
				} else {
					checky = -2;
					checkx = 0;
					checkz = 0;
				}
			} else {
				if (checkp == 0) {
					checky = -1;
					checkx = 0;
					checkz = 0;
				} else if (checkp == 1) {
					checky = -1;
					checkx = 0;
					checkz = 1;
				} else if (checkp == 2) {
					checky = -1;
					checkx = 0;
					checkz = -1;
				} else {
					checky = -2;
					checkx = 0;
					checkz = 0;
				}
			}
			if (!(Blocks.IRON_BLOCK == world.getBlockState(BlockPos.containing(x + checkx, y + checky, z + checkz)).getBlock())) {
				Fail = true;
			}
			checkp = checkp + 1;
			// After four checks there are three outcomes. A failed x pass switches to z and
			// retries, a failed z pass stops with Fail still true, and a full pass stops at once,
			// so at most eight blocks are read. Example: with no iron at (x+1,y-1,z) the x pass
			// fails, then z tests (0,-1,1), (0,-1,-1) and (0,-2,0).
			if (checkp >= 4) {
				checkp = 0;
				if (Fail == true) {
					if (direction.equals("z")) {
						break;
					}
					direction = "z";
					Fail = false;
				} else {
					break;
				}
			}
		}
		if (Fail == false) {
			checkp = 0;
			for (int index1 = 0; index1 < 2; index1++) {
				if (checkp == 0) {
					if (direction.equals("x")) {
						checkx = 1;
						checkz = 0;
					} else {
						checkx = 0;
						checkz = 1;
					}
				} else {
					if (direction.equals("x")) {
						checkx = -1;
						checkz = 0;
					} else {
						checkx = 0;
						checkz = -1;
					}
				}
				// Only Blocks.AIR passes here; any other block beside the position fails,
				// including other air variants.
				if (!(Blocks.AIR == world.getBlockState(BlockPos.containing(x + checkx, y, z + checkz)).getBlock())) {
					Fail = true;
					break;
				}
				checkp = checkp + 1;
			}
			if (Fail == false) {
				checkp = 0;
				for (int index2 = 0; index2 < 2; index2++) {
					if (checkp == 0) {
						if (direction.equals("x")) {
							checkx = 1;
							checkz = 0;
							checky = -2;
						} else {
							checkx = 0;
							checkz = 1;
							checky = -2;
						}
					} else {
						if (direction.equals("x")) {
							checkx = -1;
							checkz = 0;
							checky = -2;
						} else {
							checkx = 0;
							checkz = -1;
							checky = -2;
						}
					}
					// The tag is looked up by name on each check. If the tag is empty or unknown,
					// no block passes.
					if (ModList.get().isLoaded("golem_spawn_fix")) {
						if (!world.getBlockState(BlockPos.containing(x + checkx, y + checky, z + checkz)).is(BlockTags.create(Identifier.parse("minecraft:permitted_blocks_in_altar")))) {
							Fail = true;
							break;
						}
					} else {
						if (!(world.getBlockState(BlockPos.containing(x + checkx, y + checky, z + checkz)).getBlock() == Blocks.AIR)) {
							Fail = true;
							break;
						}
					}
					checkp = checkp + 1;
				}
			}
		}
		if (Fail == false) {
			// Flag 3 both updates neighbours and sends the change to clients. Seven positions are
			// cleared, including the two head-level side blocks that the air check already
			// required.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x, y + -1, z), Blocks.AIR.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x, y + -2, z), Blocks.AIR.defaultBlockState(), 3);
			if (direction.equals("x")) {
				world.setBlock(BlockPos.containing(x + -1, y + -1, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + -1, z), Blocks.AIR.defaultBlockState(), 3);
			} else {
				world.setBlock(BlockPos.containing(x, y + -1, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y + -1, z + 1), Blocks.AIR.defaultBlockState(), 3);
			}
			return true;
		}
		return false;
	}
}
