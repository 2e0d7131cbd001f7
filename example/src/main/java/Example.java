/*
 * Runs the mod end to end from main: after StandInLoader.launch() it builds a snow golem and an
 * iron golem six blocks apart on a server level with one player, then ticks until no
 * GolemAltarEntity remains. printNew prints each level event and each packet sent to the player
 * once, through two static counters it advances, so it only fits this one level and player. Then
 * four altars are rendered, each on a fresh client level, and their model, texture, light and bone
 * height are printed.
 */
import java.util.List;
import net.fabricmc.loader.standin.StandInLoader;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.veltania.VeltaNiaMod;
import net.veltania.entity.GolemAltarEntity;

/**
 * Plays the host's part through the stand-in: starts the mod (fabric.mod.json, mixin applied),
 * builds a snow golem and an iron golem beside one player, ticks until both altars are gone, and
 * then renders altars on a client-side level.
 */
public final class Example {
	/**
	 * Index of the next level event printNew has not printed; it only grows, so later calls skip
	 * what was already printed.
	 */
	private static int printedEvents;
	private static int printedPackets;

	public static void main(String[] args) throws Exception {
		StandInLoader.launch();

		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level);
		// Offset from the snow base centre (0.5, 0.5) is dx 3, dz 4, and from the iron one (6.5,
		// 0.5) dx -3, dz 4; by GolemBuildTest's cases the larger +Z offset gives facing 0 for
		// both.
		player.setPos(3.5, 64.0, 4.5);
		level.addFreshEntity(player);
		place(level, Blocks.SNOW_BLOCK, 0, 64, 0, 0, 65, 0);
		place(level, Blocks.JACK_O_LANTERN, 0, 66, 0);
		// Base (6,64,0), centre (6,65,0) and arms at x 5 and 7: the T runs along the X axis, as
		// Builds.iron builds it.
		place(level, Blocks.IRON_BLOCK, 6, 64, 0, 5, 65, 0, 6, 65, 0, 7, 65, 0);
		place(level, Blocks.CARVED_PUMPKIN, 6, 66, 0);
		printNew(level, player);
		for (GolemAltarEntity altar : altars(level)) {
			System.out.println("altar at " + altar.blockPosition() + ": iron " + altar.isIron() + ", jack " + altar.isJackOLantern() + ", facing " + altar.getFacing());
		}
		// By GolemBuildTest's timelines the snow altar goes at tick 10 and the iron one at tick
		// 24, so this stops after the later one.
		while (!altars(level).isEmpty()) {
			level.tick();
			printNew(level, player);
		}
		level.getEntities().stream().filter(IronGolem.class::isInstance)
			.forEach(golem -> System.out.println("tick " + level.getGameTime() + ": iron golem player-created " + ((IronGolem) golem).isPlayerCreated()));
		System.out.println("tick " + level.getGameTime() + ": the player's advancements " + player.advancements);

		EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
		render(dispatcher, true, false, 0);
		render(dispatcher, true, true, 2);
		render(dispatcher, false, true, 1);
		render(dispatcher, false, false, 3);
	}

	private static void render(EntityRenderDispatcher dispatcher, boolean iron, boolean jack, int facing) {
		Level client = new Level(true);
		// AltarRenderTest shows the altar takes the brightest of its base and the three blocks
		// above, so these read as block 12 and sky 15.
		client.setBrightness(LightLayer.BLOCK, new BlockPos(0, 66, 0), 12);
		client.setBrightness(LightLayer.SKY, new BlockPos(0, 64, 0), 15);
		GolemAltarEntity altar = VeltaNiaMod.GOLEM_ALTAR.create(client, EntitySpawnReason.MOB_SUMMONED);
		altar.setIron(iron);
		altar.setJackOLantern(jack);
		altar.setFacing(facing);
		altar.setPos(0.5, 64.05, 0.5);
		client.addFreshEntity(altar);
		StringBuilder line = new StringBuilder("render iron " + iron + ", jack " + jack + ", facing " + facing + ":");
		for (int age : new int[] {1, 5}) {
			while (altar.tickCount < age) {
				client.tick();
			}
			SubmitNodeCollector collector = new SubmitNodeCollector();
			dispatcher.submit(altar, 0.0F, collector);
			SubmitNodeCollector.Submitted submitted = collector.submitted.get(0);
			ModelPart bone = submitted.model().root().getAnyDescendantWithName("altar").orElseThrow();
			if (age == 1) {
				line.append(" model ").append(submitted.model().getClass().getSimpleName())
					.append(", texture ").append(submitted.texture())
					.append(", block light ").append(submitted.lightCoords() >> 4 & 15)
					.append(", sky light ").append(submitted.lightCoords() >> 20 & 15);
			}
			line.append(", bone y at age ").append(age).append(" = ").append(bone.y);
		}
		System.out.println(line);
	}

	private static void printNew(Level level, ServerPlayer player) {
		for (; printedEvents < level.events.size(); printedEvents++) {
			System.out.println(level.events.get(printedEvents));
		}
		for (; printedPackets < player.connection.sent.size(); printedPackets++) {
			System.out.println("tick " + level.getGameTime() + ": packet to the player " + player.connection.sent.get(printedPackets));
		}
	}

	private static List<GolemAltarEntity> altars(Level level) {
		return level.getEntities().stream().filter(GolemAltarEntity.class::isInstance).map(GolemAltarEntity.class::cast).toList();
	}

	/**
	 * coordinates.length must be a multiple of 3, or the last partial triple throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void place(Level level, Block block, int... coordinates) {
		for (int i = 0; i < coordinates.length; i += 3) {
			level.setBlock(new BlockPos(coordinates[i], coordinates[i + 1], coordinates[i + 2]), block.defaultBlockState(), Block.UPDATE_ALL);
		}
	}
}
