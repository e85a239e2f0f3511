/*
 * Checks the wither's dash at a target 12 ahead. The wither clears blocks in its way except
 * Blocks.f_50752_ and launches the target upward. When the dash ends, by reaching the target or by
 * timing out, it fires three skulls five ticks apart. A second dash waits out a cooldown. A target
 * 3 or 21 away, or a burst still pending in the wither's persistent data, starts no dash.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class WitherDashAttackProcedureTest {
	private ServerLevel level;
	private ServerPlayer player;
	private WitherBoss wither;

	// The wither faces +z, as its host would turn it to its target
	private void world(double targetDistance) throws Exception {
		level = Host.loadModAndLevel();
		player = Host.spawn(level, new ServerPlayer(level), 0, 10, targetDistance);
		wither = Host.spawn(level, new WitherBoss(level), 0, 10, 0);
		wither.m_6710_(player);
	}

	private int dashesStarted() {
		// Each dash start plays SoundEvents.f_12554_ once, so counting that sound counts dashes.
		return Collections.frequency(level.sounds, SoundEvents.f_12554_);
	}

	// Skulls in the level after each of the next ticks
	private List<Integer> skullsOverTicks(int ticks) {
		List<Integer> counts = new ArrayList<>();
		for (int tick = 0; tick < ticks; tick++) {
			level.tick();
			counts.add(level.m_45976_(WitherSkull.class, new AABB(-500, -500, -500, 500, 500, 500)).size());
		}
		return counts;
	}

	@Test
	void dashBreaksTheBlocksAheadButBedrockLaunchesTheTargetAndEndsInABurstOfThree() throws Exception {
		world(12);
		Block stone = new Block();
		level.m_46597_(new BlockPos(0, 10, 3), stone.m_49966_());
		level.m_46597_(new BlockPos(0, 9, 3), Blocks.f_50752_.m_49966_());
		int ticks = 0;
		while (player.m_20184_().f_82480_ == 0 && ++ticks < 25)
			level.tick();
		// The launch sets a y speed of 2.5 in the living-tick step, and ServerLevel.tick moves the
		// player in the same tick, giving 10 + 2.5 = 12.5.
		assertEquals(12.5D, player.m_20186_(), 1.0E-9D, "launched up at 2.5");
		assertTrue(level.m_46859_(new BlockPos(0, 10, 3)));
		assertSame(Blocks.f_50752_, level.m_8055_(new BlockPos(0, 9, 3)).m_60734_());
		// The first skull is out on the first tick, and the next two follow 5 and 10 ticks later.
		assertEquals(List.of(1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3), skullsOverTicks(11));

		// The cooldown runs 360 ticks from the dash start, on the first tick
		for (ticks += 11; ticks < 361; ticks++) {
			// Putting both back each tick keeps the target 12 ahead, so only the cooldown holds
			// off the second dash.
			wither.m_6021_(0, 10, 0);
			player.m_6021_(0, 10, 12);
			level.tick();
		}
		assertEquals(1, dashesStarted());
		level.tick();
		assertEquals(2, dashesStarted());
	}

	@Test
	void dashThatTimesOutAlsoFiresTheBurst() throws Exception {
		world(12);
		for (int tick = 0; tick < 26; tick++) {
			// The target is kept 15 ahead on every tick, so the dash never reaches it and must
			// time out within these 26 ticks.
			player.m_6021_(0, 10, wither.m_20189_() + 15);
			level.tick();
		}
		assertEquals(List.of(1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3), skullsOverTicks(11));
	}

	@Test
	void noDashWithTheTargetOutOfRangeOrABurstPending() throws Exception {
		world(3);
		level.tick();
		player.m_6021_(0, 10, 21);
		level.tick();
		assertEquals(0, dashesStarted());

		player.m_6021_(0, 10, 12);
		wither.getPersistentData().m_128405_("br_burst_skulls_left", 1);
		wither.getPersistentData().m_128405_("br_burst_timer", 10);
		level.tick();
		assertEquals(0, dashesStarted());
	}
}
