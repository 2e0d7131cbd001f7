// Stand-in for Minecraft's EntityDataSerializers (Minecraft is not served here).
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
	};

	private EntityDataSerializers() {
	}
}
