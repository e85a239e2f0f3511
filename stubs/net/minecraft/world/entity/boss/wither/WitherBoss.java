// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
	public WitherBoss(Level level) {
		super(level, 300.0D, 0.9F, 3.5F);
	}
}
