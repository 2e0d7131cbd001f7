package net.veltania.init;

import net.veltania.entity.IronGolemAltarJackMinXEntity;
import net.veltania.entity.IronGolemAltarJackMinZEntity;
import net.veltania.entity.IronGolemAltarJackXEntity;
import net.veltania.entity.IronGolemAltarJackZEntity;
import net.veltania.entity.IronGolemAltarMinXEntity;
import net.veltania.entity.IronGolemAltarMinZEntity;
import net.veltania.entity.IronGolemAltarXEntity;
import net.veltania.entity.IronGolemAltarZEntity;
import net.veltania.entity.SnowGolemAltarJackMinXEntity;
import net.veltania.entity.SnowGolemAltarJackMinZEntity;
import net.veltania.entity.SnowGolemAltarJackXEntity;
import net.veltania.entity.SnowGolemAltarJackZEntity;
import net.veltania.entity.SnowGolemAltarMinXEntity;
import net.veltania.entity.SnowGolemAltarMinZEntity;
import net.veltania.entity.SnowGolemAltarXEntity;
import net.veltania.entity.SnowGolemAltarZEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered without a bus argument, so Forge puts the static handlers on the game event bus,
 * where LivingTickEvent is posted. Moving this to the mod bus would stop every handler here from
 * firing.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	// Moves a pending synced animation into the entity's animationprocedure and clears the synced value
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Each altar type gets its own block with the same steps. An altar entity type with no
		// matching block never has its synced value consumed. The blocks do not return early, so
		// every instanceof test runs for every living entity on each tick.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarZEntity entityiteratorIronGolemAltarZEntity13) {
				// getSyncedAnimation must not return null, since equals is called on its result
				// directly.
				String animation = entityiteratorIronGolemAltarZEntity13.getSyncedAnimation();

				// "undefined" marks that no animation is pending. The comparison is exact and
				// case-sensitive, so any other string is taken as an animation name.
				if (!animation.equals("undefined")) {
					// Clearing first is fine because the value is already held in the local.
					// Without the clear, the same animation would be assigned again on every
					// following tick.
					entityiteratorIronGolemAltarZEntity13.setAnimation("undefined");
					// This overwrites whatever animation is already set, so a newer synced request
					// replaces the current one rather than waiting for it.
					entityiteratorIronGolemAltarZEntity13.animationprocedure = animation;
				}
			}
		}
		// Repeating the null checks changes nothing after the first block, because the event and
		// its entity stay the same for the whole call.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarXEntity entityiteratorIronGolemAltarXEntity13) {
				String animation = entityiteratorIronGolemAltarXEntity13.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarXEntity13.setAnimation("undefined");
					entityiteratorIronGolemAltarXEntity13.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarMinZEntity entityiteratorIronGolemAltarMinZEntity13) {
				String animation = entityiteratorIronGolemAltarMinZEntity13.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarMinZEntity13.setAnimation("undefined");
					entityiteratorIronGolemAltarMinZEntity13.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarMinXEntity entityiteratorIronGolemAltarMinXEntity13) {
				String animation = entityiteratorIronGolemAltarMinXEntity13.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarMinXEntity13.setAnimation("undefined");
					entityiteratorIronGolemAltarMinXEntity13.animationprocedure = animation;
				}
			}
		}
		// The snow golem blocks follow the same steps as the iron golem ones. Only the checked
		// class differs.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarZEntity entityiteratorSnowGolemAltarZEntity12) {
				String animation = entityiteratorSnowGolemAltarZEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarZEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarZEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarMinZEntity entityiteratorSnowGolemAltarMinZEntity12) {
				String animation = entityiteratorSnowGolemAltarMinZEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarMinZEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarMinZEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarXEntity entityiteratorSnowGolemAltarXEntity12) {
				String animation = entityiteratorSnowGolemAltarXEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarXEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarXEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarMinXEntity entityiteratorSnowGolemAltarMinXEntity12) {
				String animation = entityiteratorSnowGolemAltarMinXEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarMinXEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarMinXEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackZEntity entityiteratorSnowGolemAltarJackZEntity12) {
				String animation = entityiteratorSnowGolemAltarJackZEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarJackZEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarJackZEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackMinZEntity entityiteratorSnowGolemAltarJackMinZEntity12) {
				String animation = entityiteratorSnowGolemAltarJackMinZEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarJackMinZEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarJackMinZEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackXEntity entityiteratorSnowGolemAltarJackXEntity12) {
				String animation = entityiteratorSnowGolemAltarJackXEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarJackXEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarJackXEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackMinXEntity entityiteratorSnowGolemAltarJackMinXEntity12) {
				String animation = entityiteratorSnowGolemAltarJackMinXEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorSnowGolemAltarJackMinXEntity12.setAnimation("undefined");
					entityiteratorSnowGolemAltarJackMinXEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackZEntity entityiteratorIronGolemAltarJackZEntity12) {
				String animation = entityiteratorIronGolemAltarJackZEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarJackZEntity12.setAnimation("undefined");
					entityiteratorIronGolemAltarJackZEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackXEntity entityiteratorIronGolemAltarJackXEntity12) {
				String animation = entityiteratorIronGolemAltarJackXEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarJackXEntity12.setAnimation("undefined");
					entityiteratorIronGolemAltarJackXEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackMinZEntity entityiteratorIronGolemAltarJackMinZEntity12) {
				String animation = entityiteratorIronGolemAltarJackMinZEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarJackMinZEntity12.setAnimation("undefined");
					entityiteratorIronGolemAltarJackMinZEntity12.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackMinXEntity entityiteratorIronGolemAltarJackMinXEntity12) {
				String animation = entityiteratorIronGolemAltarJackMinXEntity12.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					entityiteratorIronGolemAltarJackMinXEntity12.setAnimation("undefined");
					entityiteratorIronGolemAltarJackMinXEntity12.animationprocedure = animation;
				}
			}
		}
	}
}
