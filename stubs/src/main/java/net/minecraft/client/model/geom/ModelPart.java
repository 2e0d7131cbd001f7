// Stand-in for Minecraft's ModelPart (Minecraft is not served here): a baked bone with its pose
// and its named children; nothing is drawn.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import org.joml.Vector3fc;

/**
 * Holds no cubes and no scale or visibility fields, unlike Minecraft's ModelPart.
 */
public final class ModelPart {
	public float x;
	public float y;
	public float z;
	public float xRot;
	public float yRot;
	public float zRot;
	private final Map<String, ModelPart> children;
	private final PartPose initialPose;

	public ModelPart(Map<String, ModelPart> children, PartPose initialPose) {
		this.children = children;
		this.initialPose = initialPose;
		resetPose();
	}

	public void resetPose() {
		x = initialPose.x();
		y = initialPose.y();
		z = initialPose.z();
		xRot = initialPose.xRot();
		yRot = initialPose.yRot();
		zRot = initialPose.zRot();
	}

	public void offsetPos(Vector3fc offset) {
		x += offset.x();
		y += offset.y();
		z += offset.z();
	}

	public Stream<ModelPart> getAllParts() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
	}

	public Optional<ModelPart> getAnyDescendantWithName(String name) {
		if (children.containsKey(name)) {
			return Optional.of(children.get(name));
		}
		return children.values().stream().flatMap(child -> child.getAnyDescendantWithName(name).stream()).findFirst();
	}
}
