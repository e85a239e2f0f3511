// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
	private final List<ServerPlayer> players = new ArrayList<>();

	/**
	 * Colour and overlay are dropped here, unlike Minecraft, which keeps them.
	 */
	public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		super(name);
	}

	public void m_6543_(ServerPlayer player) {
		if (!players.contains(player)) {
			players.add(player);
			player.bossBars.add(this);
		}
	}

	public void m_7706_() {
		for (ServerPlayer player : players)
			player.bossBars.remove(this);
		players.clear();
	}
}
