/*
 * Checks the ender dragon's dig attack. From y 80 it flies level toward a player within 64 blocks
 * until it is above them. It then digs down that column to the build floor, breaking every block
 * except the lowest, Blocks.f_50752_ included, and flings the player out and up. Afterwards it
 * climbs back to 80 or a little higher and idles. It stays put when no player is within 64, and if
 * its player is removed it gives up without digging.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class EnderDragonDigAttackProcedureTest {
	@Test
	void homesOverThePlayerDigsToTheFloorFlingingThePlayerThenRisesBackAndIdles() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		ServerPlayer player = Host.spawn(level, new ServerPlayer(level), 20, 60, 0);
		EnderDragon dragon = Host.spawn(level, new EnderDragon(level), 0, 80, 0);
		Block stone = new Block();
		for (int y = -64; y < 60; y++)
			level.m_46597_(new BlockPos(20, y, 0), stone.m_49966_());
		level.m_46597_(new BlockPos(20, 10, 0), Blocks.f_50752_.m_49966_());

		double lowest = 80.0D;
		for (int tick = 0; tick < 350; tick++) {
			level.tick();
			// Until the dragon's x is within 1.5 of the player's x of 20, it must hold y 80.
			if (Math.abs(dragon.m_20185_() - 20.0D) > 1.5D)
				assertEquals(80.0D, dragon.m_20186_(), "flies level until above the player");
			lowest = Math.min(lowest, dragon.m_20186_());
		}
		assertEquals(20.0D, dragon.m_20185_(), 1.5D);
		assertEquals(0.0D, dragon.m_20189_());
		// A lowest y between -63 and -66 shows the dragon reached the floor, where the layer at
		// -64 is kept and the layer at -63 is cleared.
		assertTrue(lowest <= -63.0D && lowest > -66.0D, "lowest " + lowest);
		assertTrue(dragon.m_20186_() >= 80.0D && dragon.m_20186_() < 100.0D, "back and idle at " + dragon.m_20186_());
		assertTrue(level.m_46859_(new BlockPos(20, 30, 0)));
		assertTrue(level.m_46859_(new BlockPos(20, 10, 0)));
		assertTrue(level.m_46859_(new BlockPos(20, -63, 0)));
		assertFalse(level.m_46859_(new BlockPos(20, -64, 0)));
		assertTrue(player.m_20185_() > 25.0D && player.m_20186_() > 65.0D, "flung out and up");
	}

	@Test
	void staysIdleWithNoPlayerWithin64AndGivesUpWithoutDiggingWhenItsPlayerIsGone() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		// This player is 70 away on x, past the 64-block reach.
		ServerPlayer player = Host.spawn(level, new ServerPlayer(level), 70, 80, 0);
		EnderDragon dragon = Host.spawn(level, new EnderDragon(level), 0, 80, 0);
		Host.tick(level, 5);
		assertEquals(0.0D, dragon.m_20185_());

		player.m_6021_(30, 80, 0);
		Host.tick(level, 2);
		assertTrue(dragon.m_20185_() > 0.0D);
		player.discard();
		level.tick();
		Host.spawn(level, new ServerPlayer(level), dragon.m_20185_(), 60, 0);
		Host.tick(level, 50);
		assertEquals(80.0D, dragon.m_20186_());
	}
}
