package net.veltania.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Placeholder keyframes (the altar's art is not in this repository): the altar rises out of the
 * ground over the iron timeline's 24 ticks.
 */
public final class ironZ_animated_altarAnimation {
	public static final AnimationDefinition spawnv2 = AnimationDefinition.Builder.withLength(1.2F)
		.addAnimation("altar", new AnimationChannel(AnimationChannel.Targets.POSITION,
			new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -16.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1.2F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	private ironZ_animated_altarAnimation() {
	}
}
