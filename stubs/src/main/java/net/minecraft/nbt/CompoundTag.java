// Stand-in for Minecraft's CompoundTag (Minecraft is not served here): saved values by key, read
// back only as the type they were saved as.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class CompoundTag implements ValueOutput, ValueInput {
	private final Map<String, Object> values = new HashMap<>();

	@Override
	public void putInt(String key, int value) {
		values.put(key, value);
	}

	@Override
	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}

	@Override
	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	@Override
	public int getIntOr(String key, int defaultValue) {
		return values.get(key) instanceof Integer value ? value : defaultValue;
	}

	@Override
	public boolean getBooleanOr(String key, boolean defaultValue) {
		return values.get(key) instanceof Boolean value ? value : defaultValue;
	}

	@Override
	public double getDoubleOr(String key, double defaultValue) {
		return values.get(key) instanceof Double value ? value : defaultValue;
	}
}
