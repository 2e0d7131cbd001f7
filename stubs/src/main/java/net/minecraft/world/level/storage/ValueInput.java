// Stand-in for Minecraft's ValueInput (Minecraft is not served here).
package net.minecraft.world.level.storage;

public interface ValueInput {
	int getIntOr(String key, int defaultValue);

	boolean getBooleanOr(String key, boolean defaultValue);

	double getDoubleOr(String key, double defaultValue);
}
