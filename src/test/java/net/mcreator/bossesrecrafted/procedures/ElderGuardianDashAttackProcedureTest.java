/*
 * Checks the elder guardian's dash. With its target in range, it sets off toward it from rest
 * within one tick and moves upward as well. As it moves it clears the blocks in its way, except
 * Blocks.f_50752_ and Blocks.f_49990_. After that it starts no new dash until its cooldown has
 * run. A target 2 or 7.5 away starts no dash, while one 7 away does.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class ElderGuardianDashAttackProcedureTest {
	private ServerLevel level;
	private ServerPlayer player;
	private ElderGuardian boss;

	// The guardian faces +z, as its host would turn it to its target
	private void world(double targetDistance) throws Exception {
		level = Host.loadModAndLevel();
		player = Host.spawn(level, new ServerPlayer(level), 0, 0, targetDistance);
		boss = Host.spawn(level, new ElderGuardian(level), 0, 0, 0);
		boss.m_6710_(player);
	}

	// One tick from rest at the start; true when the guardian set off
	private boolean dashes() {
		// Putting the guardian back at rest each time means only a fresh dash can give it z speed,
		// so the cooldown is all that can stop one.
		boss.m_6021_(0, 0, 0);
		boss.m_20334_(0, 0, 0);
		level.tick();
		return boss.m_20184_().f_82481_ > 0;
	}

	@Test
	void dashesAtTheTargetBreakingTheBlocksAheadButBedrockAndWaterThenCoolsDown600Ticks() throws Exception {
		world(5);
		Block stone = new Block();
		level.m_46597_(new BlockPos(0, 1, 1), stone.m_49966_());
		level.m_46597_(new BlockPos(-1, 1, 1), Blocks.f_50752_.m_49966_());
		level.m_46597_(new BlockPos(0, 0, 1), Blocks.f_49990_.m_49966_());
		level.m_46597_(new BlockPos(0, 1, 3), stone.m_49966_());
		assertTrue(dashes());
		assertTrue(boss.m_20184_().f_82480_ > 0);
		assertTrue(level.m_46859_(new BlockPos(0, 1, 1)));
		assertSame(Blocks.f_50752_, level.m_8055_(new BlockPos(-1, 1, 1)).m_60734_());
		assertSame(Blocks.f_49990_, level.m_8055_(new BlockPos(0, 0, 1)).m_60734_());
		// A second tick clears the block at z 3 as well, so blocks go as the guardian travels and
		// not only at the start.
		level.tick();
		assertTrue(level.m_46859_(new BlockPos(0, 1, 3)));

		for (int tick = 1; tick < 600; tick++)
			assertEquals(false, dashes(), "tick " + tick);
		assertTrue(dashes());
	}

	@Test
	void targetTooCloseOrTooFarStartsNoDash() throws Exception {
		world(2);
		assertEquals(false, dashes());
		player.m_6021_(0, 0, 7.5);
		assertEquals(false, dashes());
		player.m_6021_(0, 0, 7);
		assertTrue(dashes());
	}
}
