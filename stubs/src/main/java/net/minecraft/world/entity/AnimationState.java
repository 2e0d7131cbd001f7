// Stand-in for Minecraft's AnimationState (Minecraft is not served here): the tick an animation
// started at, or none.
package net.minecraft.world.entity;

public class AnimationState {
	private static final int STOPPED = Integer.MIN_VALUE;
	private int startTick = STOPPED;

	public void animateWhen(boolean condition, int tickCount) {
		if (!condition) {
			startTick = STOPPED;
		} else if (!isStarted()) {
			startTick = tickCount;
		}
	}

	public boolean isStarted() {
		return startTick != STOPPED;
	}

	public long getTimeInMillis(float ageInTicks) {
		return (long) ((ageInTicks - startTick) * 50.0F);
	}

	public void copyFrom(AnimationState other) {
		startTick = other.startTick;
	}
}
