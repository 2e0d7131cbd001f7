/*
 * Declares two sound events under the golem_spawn_animation namespace through a deferred register.
 * They are created only once REGISTRY is attached to a mod event bus and the sound event registry
 * is built.
 */
package net.veltania.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeltaNiaModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "golem_spawn_animation");
	/**
	 * With a variable-range event, the distance at which the sound is heard grows with its
	 * playback volume.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SNOW_ALTAR1 = REGISTRY.register("snow_altar1", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("golem_spawn_animation", "snow_altar1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> IRON_RUMBLE = REGISTRY.register("iron_rumble", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("golem_spawn_animation", "iron_rumble")));
}
