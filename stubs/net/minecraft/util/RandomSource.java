// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random = new Random();

	public float m_188501_() {
		return random.nextFloat();
	}
}
