/*
 * Renders the snow altar jack entity with a keyframe-animated model and one fixed texture. A
 * client-side event registers a modifier that places each rendered entity into its render state
 * under ENTITY_KEY. The model's setupAnim then reads that entity, resets all parts, applies the
 * baked spawn animation according to animationState0, and lastly runs the parent model's setup.
 */
package net.veltania.client.renderer;

import java.util.Map;

import net.veltania.client.model.ModelsnowZ_animated_altar;
import net.veltania.client.model.animations.snowZ_animated_altarAnimation;
import net.veltania.entity.SnowGolemAltarJackMinZJavaEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;

public class SnowGolemAltarJackMinZJavaRenderer
        extends MobRenderer<SnowGolemAltarJackMinZJavaEntity, LivingEntityRenderState, ModelsnowZ_animated_altar> {

   private final Identifier entityTexture;

   public SnowGolemAltarJackMinZJavaRenderer(EntityRendererProvider.Context context) {
      // One model per renderer is baked from this layer; 0.5f is the shadow radius passed to
      // MobRenderer.
      super(context, new AnimatedModel(context.bakeLayer(ModelsnowZ_animated_altar.LAYER_LOCATION)), 0.5f);
      this.entityTexture = Identifier.parse("golem_spawn_animation:textures/entities/snow_texture_altar_jack.png");
   }

   /**
    * The plain state has no entity field, so the entity reaches the model through ENTITY_KEY
    * instead.
    */
   public LivingEntityRenderState createRenderState() {
      return new LivingEntityRenderState();
   }

   public void extractRenderState(SnowGolemAltarJackMinZJavaEntity entity, LivingEntityRenderState renderState, float partialTick) {
      super.extractRenderState(entity, renderState, partialTick);
   }

   /**
    * Ignores its argument, so the texture never varies by entity or frame.
    */
   public Identifier getTextureLocation(LivingEntityRenderState renderState) {
      return this.entityTexture;
   }

   private static final class AnimatedModel extends ModelsnowZ_animated_altar {
      private final KeyframeAnimation keyframeAnimation;

      public AnimatedModel(ModelPart root) {
         super(root);
         // Baked a single time against this model's root, so frames only apply it.
         this.keyframeAnimation = this.safeBake(snowZ_animated_altarAnimation.spawn);
      }

      private KeyframeAnimation safeBake(AnimationDefinition animation) {
         try {
            return animation.bake(this.root);
         } catch (IllegalArgumentException ignored) {
            // Fall back to an empty animation if the definition does not fit this model
            return new AnimationDefinition(0f, false, Map.of()).bake(this.root);
         }
      }

      public void setupAnim(LivingEntityRenderState renderState) {
         // Starting from the rest pose keeps this frame's keyframe offsets from adding onto those
         // of the previous frame.
         this.root().getAllParts().forEach(ModelPart::resetPose);

         // The entity is present only because the EntityStateAdder modifier stored it during
         // extraction; extractRenderState adds nothing itself.
         SnowGolemAltarJackMinZJavaEntity entity = renderState.getRenderData(ENTITY_KEY);

         // animationState0 controls whether and from when the animation plays; ageInTicks gives
         // the time, and 1f is the speed factor.
         this.keyframeAnimation.apply(entity.animationState0, renderState.ageInTicks, 1f);
         super.setupAnim(renderState);
      }
   }

   public static final ContextKey<SnowGolemAltarJackMinZJavaEntity> ENTITY_KEY = new ContextKey<>(Identifier.parse("golem_spawn_animation:snow_golem_altar_jack_min_z_java_entity"));

   @EventBusSubscriber(Dist.CLIENT)
   public static class EntityStateAdder {
      @SubscribeEvent
      private static void registerRenderStateModifiersEvent(RegisterRenderStateModifiersEvent event) {
         // Every entity drawn by this renderer gets itself stored in its render state under
         // ENTITY_KEY.
         event.registerEntityModifier(SnowGolemAltarJackMinZJavaRenderer.class, (entity, renderState) ->
                 renderState.setRenderData(ENTITY_KEY, entity)
         );
      }
   }
}
