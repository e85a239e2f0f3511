/*
 * Keeps one server-side boss bar per player that sums up every elder guardian in the box given by
 * m_20191_().m_82400_(64.0D) around that player. On each player tick, the server gathers those
 * guardians and pools their m_21223_ and m_21233_ values into one progress fraction. It then
 * creates or renames the player's bar in PLAYER_BARS. When no guardian is found, or the player
 * logs out, the bar is taken out of the map and m_7706_ is called on it.
 */
package net.mcreator.bossesrecrafted.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ElderGuardianBossBarProcedure {

	// One combined boss bar per player, covering every elder guardian nearby
	private static final Map<UUID, ServerBossEvent> PLAYER_BARS = new HashMap<>();

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acting only in the END phase, and only when m_5776_() is false, keeps the bar from being
		// rebuilt twice per tick or built on the client.
		if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

		if (event.player instanceof ServerPlayer player) {
			UUID playerUUID = player.m_20148_();

			AABB searchBox = player.m_20191_().m_82400_(64.0D);

			List<ElderGuardian> activeBosses = player.m_9236_().m_45976_(ElderGuardian.class, searchBox);

			if (!activeBosses.isEmpty()) {
				float totalMaxHealth = 0.0F;
				float totalCurrentHealth = 0.0F;
				int bossCount = activeBosses.size();

				for (ElderGuardian boss : activeBosses) {
					totalMaxHealth += boss.m_21233_();
					totalCurrentHealth += boss.m_21223_();
				}

				// Health is pooled rather than averaged. Guardians at 40/80 and 80/80 give 120/160
				// = 0.75, and the clamp holds the value between 0 and 1.
				float summaryProgress = Math.max(0.0F, Math.min(totalCurrentHealth / totalMaxHealth, 1.0F));

				ServerBossEvent summaryBar = PLAYER_BARS.get(playerUUID);
				// A bar is built once per player, given m_7003_(false) and the player through
				// m_6543_. Later ticks only rename it, so the count follows guardians that die or
				// leave the box.
				if (summaryBar == null) {
					summaryBar = new ServerBossEvent(Component.m_237113_("Elder Guardians (" + bossCount + " left)"),
							BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
					summaryBar.m_7003_(false);
					summaryBar.m_6543_(player);
					PLAYER_BARS.put(playerUUID, summaryBar);
				} else {
					summaryBar.m_6456_(Component.m_237113_("Elder Guardians (" + bossCount + " left)"));
				}

				summaryBar.m_142711_(summaryProgress);
			} else {
				ServerBossEvent summaryBar = PLAYER_BARS.remove(playerUUID);
				if (summaryBar != null) {
					summaryBar.m_7706_();
				}
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			ServerBossEvent summaryBar = PLAYER_BARS.remove(player.m_20148_());
			if (summaryBar != null) {
				summaryBar.m_7706_();
			}
		}
	}
}
