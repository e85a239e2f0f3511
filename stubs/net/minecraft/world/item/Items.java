// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42364_ = new Item("f_42364_");
}
