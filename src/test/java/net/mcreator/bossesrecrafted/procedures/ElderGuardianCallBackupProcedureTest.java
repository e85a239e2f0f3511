/*
 * Checks the elder guardian's call for help. When a living attacker hurts it past three quarters,
 * a half or a quarter of its health, a quarter of the guardians near it are set on that attacker.
 * One hit past several marks calls only once, and a guardian far off is left alone. A hit with no
 * living source calls nobody and leaves the marks unspent.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;

class ElderGuardianCallBackupProcedureTest {
	private final List<Guardian> guardians = new ArrayList<>();
	private ServerPlayer player;
	private ElderGuardian boss;

	// An elder guardian and seven guardians near it, so a quarter is two; one more far away
	private ServerLevel world() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		player = Host.spawn(level, new ServerPlayer(level), 0, 0, 0);
		boss = Host.spawn(level, new ElderGuardian(level), 10, 0, 0);
		guardians.add(boss);
		for (int i = 0; i < 7; i++)
			guardians.add(Host.spawn(level, new Guardian(level), 10 + i * 5, 0, 20));
		guardians.add(Host.spawn(level, new Guardian(level), 200, 0, 0));
		return level;
	}

	// How many guardians turned on the player since the last call
	private long called() {
		// The elder guardian is in the list too, so a target it takes is counted as well. Clearing
		// every target afterwards makes the next call count only new callers.
		long count = guardians.stream().filter(guardian -> guardian.m_5448_() == player).count();
		guardians.forEach(guardian -> guardian.m_6710_(null));
		return count;
	}

	@Test
	void hitToThreeQuartersSetsAQuarterOfTheNearbyGuardiansOnTheAttacker() throws Exception {
		world();
		boss.hurt(new DamageSource(player), 25.0F);
		assertEquals(2, called());
		assertEquals(null, guardians.get(8).m_5448_());
	}

	@Test
	void eachThresholdCallsOnceAndOneBigHitPastSeveralCallsOnce() throws Exception {
		world();
		boss.hurt(new DamageSource(player), 30.0F);
		assertEquals(2, called());
		boss.hurt(new DamageSource(player), 1.0F);
		assertEquals(0, called());
		// Going from 69 to 20 passes both a half and a quarter, yet only two guardians are called.
		boss.hurt(new DamageSource(player), 49.0F);
		assertEquals(2, called());
		boss.hurt(new DamageSource(player), 5.0F);
		assertEquals(0, called());
	}

	@Test
	void hitWithNoLivingSourceCallsNobodyAndLeavesTheThresholdsUnspent() throws Exception {
		world();
		boss.hurt(new DamageSource(null), 30.0F);
		assertEquals(0, called());
		// The earlier 30 damage spent no mark, so this hit from 70 to 69 makes the three-quarter
		// call.
		boss.hurt(new DamageSource(player), 1.0F);
		assertEquals(2, called());
	}
}
