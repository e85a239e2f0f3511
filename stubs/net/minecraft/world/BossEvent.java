// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/**
 * No id, colour or overlay is kept here, unlike Minecraft's BossEvent.
 */
public class BossEvent {
	public enum BossBarColor {
		BLUE
	}

	public enum BossBarOverlay {
		PROGRESS
	}

	private Component name;
	private float progress = 1.0F;
	private boolean darkenScreen;

	public BossEvent(Component name) {
		this.name = name;
	}

	public void m_6456_(Component name) {
		this.name = name;
	}

	public void m_142711_(float progress) {
		this.progress = progress;
	}

	public void m_7003_(boolean darkenScreen) {
		this.darkenScreen = darkenScreen;
	}

	public Component getName() {
		return name;
	}

	public float getProgress() {
		return progress;
	}
}
