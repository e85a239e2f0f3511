// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Guardian extends Mob {
	public Guardian(Level level) {
		this(level, 30.0D, 0.85F);
	}

	protected Guardian(Level level, double maxHealth, float size) {
		super(level, maxHealth, size, size);
	}
}
