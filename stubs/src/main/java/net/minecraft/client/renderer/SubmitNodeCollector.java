// Stand-in for Minecraft's SubmitNodeCollector (Minecraft is not served here): it poses each
// submitted model for its state, as the game does before drawing, and keeps what was submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.Model;
import net.minecraft.resources.Identifier;

public final class SubmitNodeCollector {
	public final List<Submitted> submitted = new ArrayList<>();

	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
			int lightCoords, int overlayCoords, int outlineColor) {
		model.setupAnim(state);
		submitted.add(new Submitted(model, renderType.texture(), lightCoords));
	}

	public record Submitted(Model<?> model, Identifier texture, int lightCoords) {
	}
}
