/*
 * Checks the elder guardian boss bar as the level ticks. A player near living elder guardians gets
 * one bar that names how many are left and shows their summed health over their summed max health
 * as progress. The bar goes when none is in range or the player logs out, and a far player never
 * gets one. Each test loads the mod into a fresh level through Host and checks only after
 * level.tick() has run the update.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class ElderGuardianBossBarProcedureTest {
	@Test
	void playerNearAnElderGuardianSeesTheBarAfterOneTick() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		ServerPlayer player = Host.spawn(level, new ServerPlayer(level), 0, 0, 0);
		Host.spawn(level, new ElderGuardian(level), 40, 0, 0);
		level.tick();
		assertEquals(1, player.bossBars.size());
		assertEquals("Elder Guardians (1 left)", player.bossBars.get(0).getName().getString());
	}

	@Test
	void barShowsSummedHealthOverSummedMaxAndFollowsHealthAndCount() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		ServerPlayer player = Host.spawn(level, new ServerPlayer(level), 0, 0, 0);
		ElderGuardian first = Host.spawn(level, new ElderGuardian(level), 10, 0, 0);
		ElderGuardian second = Host.spawn(level, new ElderGuardian(level), -10, 0, 0);
		second.hurt(new DamageSource(null), 75.0F);
		level.tick();
		assertEquals("Elder Guardians (2 left)", player.bossBars.get(0).getName().getString());
		// Both have 100 max health and the second is at 25 after 75 damage, so the progress is
		// (100 + 25) / (100 + 100) = 0.625.
		assertEquals(0.625F, player.bossBars.get(0).getProgress(), 1.0E-6F);

		first.hurt(new DamageSource(null), 50.0F);
		level.tick();
		// There is still only one bar, and the first guardian at 50 makes the progress (50 + 25) /
		// 200 = 0.375.
		assertEquals(1, player.bossBars.size());
		assertEquals(0.375F, player.bossBars.get(0).getProgress(), 1.0E-6F);

		// Killing the second guardian drops it out of both sums and out of the count, so the
		// progress is 50 / 100 = 0.5.
		second.hurt(new DamageSource(null), 25.0F);
		level.tick();
		assertEquals("Elder Guardians (1 left)", player.bossBars.get(0).getName().getString());
		assertEquals(0.5F, player.bossBars.get(0).getProgress(), 1.0E-6F);
	}

	@Test
	void barIsGoneWhenNoneIsNearOrThePlayerLogsOutAndAFarPlayerSeesNone() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		ServerPlayer player = Host.spawn(level, new ServerPlayer(level), 0, 0, 0);
		ServerPlayer farPlayer = Host.spawn(level, new ServerPlayer(level), 200, 0, 0);
		ElderGuardian boss = Host.spawn(level, new ElderGuardian(level), 10, 0, 0);
		level.tick();
		assertEquals(1, player.bossBars.size());
		assertTrue(farPlayer.bossBars.isEmpty());

		// At 100 away the guardian is out of range, while 40 in the first test and 10 here are in
		// range.
		boss.m_6021_(100, 0, 0);
		level.tick();
		assertTrue(player.bossBars.isEmpty());

		boss.m_6021_(10, 0, 0);
		level.tick();
		assertEquals(1, player.bossBars.size());
		// The logout event alone removes the bar, with no tick needed.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		assertTrue(player.bossBars.isEmpty());
	}
}
