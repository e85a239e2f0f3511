// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
	public EnderDragon(Level level) {
		super(level, 200.0D, 16.0F, 8.0F);
	}
}
