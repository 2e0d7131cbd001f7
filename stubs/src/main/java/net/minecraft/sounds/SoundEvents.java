// Stand-in for Minecraft's SoundEvents (Minecraft is not served here).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Not registered here, unlike the game's sounds.
 */
public final class SoundEvents {
	public static final SoundEvent IRON_GOLEM_HURT = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("entity.iron_golem.hurt"));
	public static final SoundEvent POWDER_SNOW_FALL = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block.powder_snow.fall"));

	private SoundEvents() {
	}
}
