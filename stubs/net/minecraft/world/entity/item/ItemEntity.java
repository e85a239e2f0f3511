// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(level, 0.25F, 0.25F);
		this.stack = stack;
		m_6021_(x, y, z);
	}

	public ItemStack getItem() {
		return stack;
	}
}
