// Stand-in for Minecraft's Blocks (Minecraft is not served here): the blocks of a golem build.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block("minecraft:air");
	public static final Block SNOW_BLOCK = new Block("minecraft:snow_block");
	public static final Block IRON_BLOCK = new Block("minecraft:iron_block");
	public static final Block CARVED_PUMPKIN = new CarvedPumpkinBlock("minecraft:carved_pumpkin");
	public static final Block JACK_O_LANTERN = new CarvedPumpkinBlock("minecraft:jack_o_lantern");

	private Blocks() {
	}
}
