// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING_NO_LEAVES
	}
}
