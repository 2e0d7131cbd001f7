package net.veltania.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Placeholder keyframes (the altar's art is not in this repository): the altar rises out of the
 * ground over the snow timeline's 10 ticks.
 */
public final class snowZ_animated_altarAnimation {
	public static final AnimationDefinition spawn = AnimationDefinition.Builder.withLength(0.5F)
		.addAnimation("altar", new AnimationChannel(AnimationChannel.Targets.POSITION,
			new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -16.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
		.build();

	private snowZ_animated_altarAnimation() {
	}
}
