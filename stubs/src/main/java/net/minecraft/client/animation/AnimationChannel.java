// Stand-in for Minecraft's AnimationChannel (Minecraft is not served here): keyframes for one
// property of one bone.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(ModelPart part, Vector3fc value);
	}

	public interface Interpolation {
		Vector3f apply(Vector3f destination, float progress, Keyframe[] keyframes, int from, int to, float scale);
	}

	/**
	 * Only POSITION here; Minecraft also has ROTATION and SCALE targets.
	 */
	public static final class Targets {
		public static final Target POSITION = ModelPart::offsetPos;

		private Targets() {
		}
	}

	/**
	 * Only LINEAR here; Minecraft also has CATMULLROM.
	 */
	public static final class Interpolations {
		public static final Interpolation LINEAR = (destination, progress, keyframes, from, to, scale) ->
			keyframes[from].target().lerp(keyframes[to].target(), progress, destination).mul(scale);

		private Interpolations() {
		}
	}
}
