// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private LivingEntity target;
	private boolean noAi;

	public Mob(Level level, double maxHealth, float width, float height) {
		super(level, maxHealth, width, height);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	/**
	 * Only stored here, while Minecraft's mob then skips its AI.
	 */
	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean isNoAi() {
		return noAi;
	}
}
