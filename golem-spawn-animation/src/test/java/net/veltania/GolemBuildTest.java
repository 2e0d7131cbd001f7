/*
 * Checks the server side of the altar: launching registers the altar entity type and two sounds
 * and logs a start line, and a snow or iron build is replaced by one GolemAltarEntity that plays a
 * fixed timeline, then adds the golem and removes itself. Each test makes a new ServerLevel,
 * builds through the Builds helpers and compares the events logged per tick through timeline.
 * Other cases cover facing from the nearest player, no change without a full pattern or on a
 * client level, a saved altar resuming, and an altar that ignores damage, pushes and explosions.
 */
package net.veltania;

import static net.veltania.Builds.altars;
import static net.veltania.Builds.onlyAltar;
import static net.veltania.Builds.player;
import static net.veltania.Builds.tick;
import static net.veltania.Builds.timeline;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.golem.SnowGolem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.veltania.entity.GolemAltarEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GolemBuildTest {
	private static final BlockPos BASE = new BlockPos(0, 64, 0);
	private static final Identifier SUMMON_IRON_GOLEM = Identifier.withDefaultNamespace("adventure/summon_iron_golem");

	@BeforeAll
	static void launch() throws Exception {
		Builds.launch();
	}

	@Test
	void modStartRegistersTheAltarAndItsSoundsAndLogs() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Launch logs to System.err, so the stream is swapped for a buffer; the finally puts the
		// real one back even if launch throws.
		System.setErr(new PrintStream(log, true));
		try {
			Builds.launch();
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("Golem Spawn Animation Fabric initialized"), log.toString());
		assertEquals(VeltaNiaMod.GOLEM_ALTAR, BuiltInRegistries.ENTITY_TYPE.getValue(VeltaNiaMod.id("golem_altar")));
		assertEquals(VeltaNiaMod.id("snow_altar1"), BuiltInRegistries.SOUND_EVENT.getValue(VeltaNiaMod.id("snow_altar1")).location());
		assertEquals(VeltaNiaMod.id("iron_rumble"), BuiltInRegistries.SOUND_EVENT.getValue(VeltaNiaMod.id("iron_rumble")).location());
	}

	@Test
	void snowBuildBecomesAnAltarThatPlaysItsTimelineThenSpawnsTheGolem() {
		ServerLevel level = new ServerLevel();
		// Offset (0, 5) from the base centre: facing 0 by the cases below.
		player(level, 0.5, 64.0, 5.5);
		Builds.snow(level, BASE, Blocks.JACK_O_LANTERN);

		for (BlockPos pos : List.of(BASE, BASE.above(), BASE.above(2))) {
			assertTrue(level.getBlockState(pos).is(Blocks.AIR));
		}
		GolemAltarEntity altar = onlyAltar(level);
		assertFalse(altar.isIron());
		assertTrue(altar.isJackOLantern());
		assertEquals(BASE, altar.blockPosition());
		// The mod took the build before the vanilla check ran; without a pattern that check is
		// logged, as a later test shows.
		assertTrue(level.events.stream().noneMatch(event -> event.contains("vanilla golem check")));

		// Twelve ticks pass the golem's arrival at tick 10; timeline keeps only ticks that logged
		// something and cuts each entry before " at ".
		tick(level, 12);
		assertEquals(Map.of(
			4L, List.of("sound minecraft:block.powder_snow.fall", "30 particles minecraft:item_snowball", "30 particles minecraft:item_snowball"),
			7L, List.of("140 particles minecraft:item_snowball", "sound golem_spawn_animation:snow_altar1"),
			10L, List.of("added minecraft:snow_golem", "removed golem_spawn_animation:golem_altar")
		), timeline(level, 1, 12));
		List<Entity> golems = level.getEntities().stream().filter(SnowGolem.class::isInstance).toList();
		assertEquals(1, golems.size());
		assertEquals(BASE, golems.get(0).blockPosition());
	}

	@Test
	void ironBuildBecomesAnAltarThatStopsItsRumbleAndRewardsPlayersWithinFiveBlocks() {
		ServerLevel level = new ServerLevel();
		// The golem's box reaches 0.7 from its centre, so 5 blocks around it end 5.7 away; a
		// player's box reaches 0.3 from its own centre.
		ServerPlayer near = player(level, 0.5 + 5.9, 64.0, 0.5);
		// Worked: near's box begins 5.9 - 0.3 = 5.6 from the golem's centre, inside 5.7; far's
		// begins 6.6 - 0.3 = 6.3, outside, so only near gets the advancement.
		ServerPlayer far = player(level, 0.5 + 6.6, 64.0, 0.5);
		Builds.iron(level, BASE, Blocks.CARVED_PUMPKIN);

		assertTrue(level.getBlockState(BASE.above()).is(Blocks.AIR));
		assertTrue(level.getBlockState(BASE.above().offset(-1, 0, 0)).is(Blocks.AIR));
		GolemAltarEntity altar = onlyAltar(level);
		assertTrue(altar.isIron());
		assertFalse(altar.isJackOLantern());

		// After 23 ticks there is no stop packet yet; the rumble is stopped when the golem arrives
		// at tick 24.
		tick(level, 23);
		assertTrue(near.connection.sent.stream().noneMatch(ClientboundStopSoundPacket.class::isInstance));
		tick(level, 3);
		assertEquals(Map.of(
			2L, List.of("sound golem_spawn_animation:iron_rumble"),
			22L, List.of("sound minecraft:entity.iron_golem.hurt", "level event 2001", "level event 2001", "level event 2001"),
			24L, List.of("added minecraft:iron_golem", "removed golem_spawn_animation:golem_altar")
		), timeline(level, 1, 26));
		ClientboundStopSoundPacket stop = new ClientboundStopSoundPacket(VeltaNiaMod.id("iron_rumble"), SoundSource.NEUTRAL);
		// Both players get the stop packet; only the advancement is limited to five blocks.
		assertTrue(near.connection.sent.contains(stop));
		assertTrue(far.connection.sent.contains(stop));
		IronGolem golem = (IronGolem) level.getEntities().stream().filter(IronGolem.class::isInstance).findFirst().orElseThrow();
		assertTrue(golem.isPlayerCreated());
		assertEquals(BASE, golem.blockPosition());
		assertTrue(near.advancements.contains(SUMMON_IRON_GOLEM));
		assertFalse(far.advancements.contains(SUMMON_IRON_GOLEM));
	}

	@Test
	void withoutAPatternOrOnTheClientNothingChangesAndVanillaGoesOn() {
		ServerLevel level = new ServerLevel();
		// On the server a snow block under a carved pumpkin is not a pattern; on the client the
		// full snow pattern is built but left alone.
		Builds.set(level, Blocks.SNOW_BLOCK, BASE);
		Builds.set(level, Blocks.CARVED_PUMPKIN, BASE.above());
		Level client = new Level(true);
		Builds.snow(client, BASE, Blocks.CARVED_PUMPKIN);

		assertTrue(level.getBlockState(BASE.above()).is(Blocks.CARVED_PUMPKIN));
		assertTrue(client.getBlockState(BASE.above(2)).is(Blocks.CARVED_PUMPKIN));
		assertTrue(client.getBlockState(BASE).is(Blocks.SNOW_BLOCK));
		assertTrue(altars(level).isEmpty());
		assertTrue(altars(client).isEmpty());
		// Vanilla's check is logged at each pumpkin position, showing both builds fell through to
		// it.
		assertTrue(level.events.contains("tick 0: vanilla golem check at " + BASE.above()));
		assertTrue(client.events.contains("tick 0: vanilla golem check at " + BASE.above(2)));
	}

	/**
	 * Worked: (1, 3) has the larger offset along +Z and gives 0; -Z gives 1, -X gives 2 and +X
	 * gives 3; an empty row passes null for both.
	 */
	@ParameterizedTest(name = "player offset ({0}, {1}) gives facing {2}")
	@CsvSource({
		"1, 3, 0",
		"1, -3, 1",
		"-3, 1, 2",
		"3, 1, 3",
		// A tie goes to Z.
		"-3, -3, 1",
		"-49, 0, 2",
		// Beyond 50 blocks, and with no player at all, the facing is 0.
		"-51, 0, 0",
		", , 0"
	})
	void facingFollowsTheNearestPlayersLargerOffset(Double dx, Double dz, int facing) {
		ServerLevel level = new ServerLevel();
		// Empty CSV values arrive as null, so that row has no player.
		if (dx != null) {
			player(level, 0.5 + dx, 64.0, 0.5 + dz);
		}
		Builds.snow(level, BASE, Blocks.CARVED_PUMPKIN);
		assertEquals(facing, onlyAltar(level).getFacing());
	}

	@Test
	void aSavedAltarResumesInANewOneAndABadFacingIsClamped() {
		ServerLevel level = new ServerLevel();
		player(level, 2.5, 64.0, 0.5);
		Builds.iron(level, BASE, Blocks.JACK_O_LANTERN);
		// Saved after 10 of the 24 ticks, so the reloaded altar's events come at 12 and 14 instead
		// of 22 and 24.
		tick(level, 10);
		CompoundTag saved = new CompoundTag();
		onlyAltar(level).saveWithoutId(saved);

		ServerLevel reloaded = new ServerLevel();
		ServerPlayer player = player(reloaded, 2.5, 64.0, 0.5);
		GolemAltarEntity altar = VeltaNiaMod.GOLEM_ALTAR.create(reloaded, EntitySpawnReason.MOB_SUMMONED);
		// Loaded before it is added, so it joins the level with the saved state already set.
		altar.load(saved);
		reloaded.addFreshEntity(altar);
		assertTrue(altar.isIron());
		assertTrue(altar.isJackOLantern());
		tick(reloaded, 14);
		assertEquals(Map.of(
			12L, List.of("sound minecraft:entity.iron_golem.hurt", "level event 2001", "level event 2001", "level event 2001"),
			14L, List.of("added minecraft:iron_golem", "removed golem_spawn_animation:golem_altar")
		), timeline(reloaded, 1, 14));
		assertTrue(player.advancements.contains(SUMMON_IRON_GOLEM));

		// Stored facing 7 clamps to FACING_MIN_X and -1 clamps to FACING_Z.
		for (int[] stored : new int[][] {{7, GolemAltarEntity.FACING_MIN_X}, {-1, GolemAltarEntity.FACING_Z}}) {
			saved.putInt("Facing", stored[0]);
			altar.load(saved);
			assertEquals(stored[1], altar.getFacing());
		}
	}

	@Test
	void theAltarCannotBeHurtPushedPickedOrExploded() {
		ServerLevel level = new ServerLevel();
		Builds.snow(level, BASE, Blocks.CARVED_PUMPKIN);
		GolemAltarEntity altar = onlyAltar(level);
		// hurtServer returns false even for 100 damage.
		assertFalse(altar.hurtServer(level, new DamageSource(), 100.0F));
		assertFalse(altar.isPushable());
		assertFalse(altar.isPickable());
		assertTrue(altar.ignoreExplosion(new Explosion()));
	}
}
