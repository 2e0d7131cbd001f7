// Stand-in for Minecraft's ValueOutput (Minecraft is not served here).
package net.minecraft.world.level.storage;

public interface ValueOutput {
	void putInt(String key, int value);

	void putBoolean(String key, boolean value);

	void putDouble(String key, double value);
}
