// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block("f_50016_");
	public static final Block f_50752_ = new Block("f_50752_");
	public static final Block f_49990_ = new Block("f_49990_");
}
