// Stand-in for Minecraft's vanilla entity types (Minecraft is not served here).
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.golem.SnowGolem;
import net.minecraft.world.entity.player.Player;

public final class EntityTypes {
	public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F);
	public static final EntityType<SnowGolem> SNOW_GOLEM = register("snow_golem", SnowGolem::new, 0.7F, 1.9F);
	/** Players are made by the server, not by their type. */
	public static final EntityType<Player> PLAYER = register("player", (type, level) -> null, 0.6F, 1.8F);

	private EntityTypes() {
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory, float width, float height) {
		Identifier id = Identifier.withDefaultNamespace(name);
		// Builds only a size, leaving out the tracking range and other settings Minecraft gives
		// these types.
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, EntityType.Builder.of(factory, MobCategory.MISC)
			.sized(width, height)
			.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
	}
}
