// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity;

public enum MoverType {
	SELF
}
