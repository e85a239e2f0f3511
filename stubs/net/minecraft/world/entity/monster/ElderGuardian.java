// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class ElderGuardian extends Guardian {
	public ElderGuardian(Level level) {
		super(level, 80.0D, 1.9975F);
	}
}
