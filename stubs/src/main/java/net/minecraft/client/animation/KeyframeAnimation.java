// Stand-in for Minecraft's KeyframeAnimation (Minecraft is not served here): a definition baked
// onto a model's parts, posed at a time by plain interpolation between keyframes.
package net.minecraft.client.animation;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import org.joml.Vector3f;

public final class KeyframeAnimation {
	private final AnimationDefinition definition;
	private final List<Entry> entries;

	KeyframeAnimation(AnimationDefinition definition, List<Entry> entries) {
		this.definition = definition;
		this.entries = entries;
	}

	/** Adds the pose at the state's elapsed time to the parts; a stopped state changes nothing. */
	public void apply(AnimationState state, float ageInTicks, float speed) {
		if (!state.isStarted()) {
			return;
		}
		float seconds = state.getTimeInMillis(ageInTicks) * speed / 1000.0F;
		float length = definition.lengthInSeconds();
		float time = definition.looping() ? seconds % length : Math.min(seconds, length);
		for (Entry entry : entries) {
			Keyframe[] keyframes = entry.channel().keyframes();
			int from = 0;
			while (from + 1 < keyframes.length && keyframes[from + 1].timestamp() <= time) {
				from++;
			}
			int to = Math.min(from + 1, keyframes.length - 1);
			float span = keyframes[to].timestamp() - keyframes[from].timestamp();
			float progress = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (time - keyframes[from].timestamp()) / span)) : 0.0F;
			Vector3f value = keyframes[to].interpolation().apply(new Vector3f(), progress, keyframes, from, to, 1.0F);
			entry.channel().target().apply(entry.part(), value);
		}
	}

	record Entry(ModelPart part, AnimationChannel channel) {
	}
}
