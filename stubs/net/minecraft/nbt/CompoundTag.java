// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// A missing key reads 0, false or 0.0
public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return values.get(key) instanceof Integer value ? value : 0;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Double value ? value : 0.0D;
	}

	public void m_128362_(String key, UUID value) {
		values.put(key, value);
	}

	/**
	 * A missing key gives null here, unlike Minecraft, which throws.
	 */
	public UUID m_128342_(String key) {
		return values.get(key) instanceof UUID value ? value : null;
	}

	public boolean m_128403_(String key) {
		return values.get(key) instanceof UUID;
	}
}
