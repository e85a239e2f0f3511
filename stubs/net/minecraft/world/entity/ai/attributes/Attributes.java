// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute("f_22276_");
}
