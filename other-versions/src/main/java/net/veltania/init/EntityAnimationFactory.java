/*
 * On each living-entity tick, this checks whether the entity is one of sixteen altar entity types,
 * eight iron golem and eight snow golem. For a matching entity it reads the synced animation name.
 * If that name is anything other than the sentinel "undefined", it writes "undefined" back through
 * setAnimation and stores the name in the entity's animationprocedure field. Each type gets its
 * own copy of the same block, and the entity's own fields are the only state involved.
 */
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

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	// Moves a pending synced animation into the entity's animationprocedure and clears the synced value
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The event and its entity are checked for null before the instanceof test.
		if (event != null && event.getEntity() != null) {
			// The pattern variable gives typed access to getSyncedAnimation, setAnimation and
			// animationprocedure, which are declared separately on each altar class.
			if (event.getEntity() instanceof IronGolemAltarZEntity altar) {
				String animation = altar.getSyncedAnimation();

				// "undefined" means no animation is pending. Calling equals on the literal would
				// not help, because the code calls it on the synced value.
				if (!animation.equals("undefined")) {
					// The synced value is reset before the handoff. This makes the transfer
					// one-shot: a pending name such as "spin" is copied once, and later ticks see
					// only "undefined" until a new name is set.
					altar.setAnimation("undefined");
					// The local variable still holds the name read before the reset, so assigning
					// after setAnimation does not lose it.
					altar.animationprocedure = animation;
				}
			}
		}
		// The blocks are independent ifs with no else. Each tick runs every type test on the same
		// entity, and only the block whose class matches does any work.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarMinZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarMinXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		// The snow golem variants start here and follow the same read, reset and assign sequence
		// as the iron golem ones.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarMinZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarMinXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		// The Jack variants are listed here, snow first, then iron from the block further down. A
		// new altar type needs its own copy of this block, or its synced animation is never moved
		// into animationprocedure.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackMinZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof SnowGolemAltarJackMinXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackMinZEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
		// This is the last type checked. An entity that matches none of the sixteen classes passes
		// through the handler with no change.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof IronGolemAltarJackMinXEntity altar) {
				String animation = altar.getSyncedAnimation();

				if (!animation.equals("undefined")) {
					altar.setAnimation("undefined");
					altar.animationprocedure = animation;
				}
			}
		}
	}
}
