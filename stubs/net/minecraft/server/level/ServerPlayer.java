// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	// The boss bars shown to this player
	public final List<ServerBossEvent> bossBars = new ArrayList<>();

	public ServerPlayer(Level level) {
		super(level);
	}
}
