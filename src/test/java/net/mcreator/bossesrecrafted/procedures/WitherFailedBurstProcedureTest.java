/*
 * Checks how the wither's missed skulls summon help. A skull fired while the wither has a target
 * counts as a miss once it is gone without hitting or has been out too long. Every third miss
 * summons four wither skeletons, 3 blocks off the target along x and z. They are buried in the
 * ground with no AI or gravity and take no damage. They rise for 40 ticks and then fight the
 * wither's target, and damage they deal heals their wither by a quarter of it. The five skulls
 * after a summon, and the skulls of a wither with no target, are not counted.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

class WitherFailedBurstProcedureTest {
	private ServerLevel level;
	private ServerPlayer player;
	private WitherBoss wither;
	private int origin;

	// Ground at y 63 around the target; the wither 30 away, too far to dash
	private void world() throws Exception {
		level = Host.loadModAndLevel();
		Block stone = new Block();
		for (int x = origin + 40; x <= origin + 60; x++) {
			for (int z = origin + 40; z <= origin + 60; z++)
				level.m_46597_(new BlockPos(x, 63, z), stone.m_49966_());
		}
		player = Host.spawn(level, new ServerPlayer(level), origin + 50.5, 64, origin + 50.5);
		wither = Host.spawn(level, new WitherBoss(level), origin + 50.5, 64, origin + 80.5);
		wither.m_6710_(player);
	}

	private WitherSkull fire() {
		WitherSkull skull = new WitherSkull(level, wither, 0, 0, -1);
		level.m_7967_(skull);
		return skull;
	}

	// A skull that is gone before it hit, resolved on the next tick
	private void miss(int times) {
		for (int i = 0; i < times; i++) {
			fire().discard();
			level.tick();
		}
	}

	private List<WitherSkeleton> skeletons() {
		return level.m_45976_(WitherSkeleton.class, new AABB(origin, 0, origin, origin + 100, 100, origin + 100));
	}

	@Test
	void everyThirdMissSummonsFourSkeletonsUnderTheGroundAroundTheTarget() throws Exception {
		world();
		miss(2);
		WitherSkull hitting = fire();
		// The wither damaging the target while this skull is out marks the skull as a hit, so
		// removing it adds no third miss.
		player.hurt(new DamageSource(wither), 1.0F);
		hitting.discard();
		level.tick();
		assertTrue(skeletons().isEmpty(), "a hit is no miss");
		fire();
		level.tick();
		Host.tick(level, 59);
		assertTrue(skeletons().isEmpty(), "a skull still flying is not yet a miss");
		// The tick after these 60 turns the skull that is still out into the third miss.
		level.tick();

		List<WitherSkeleton> summoned = skeletons();
		Set<String> places = summoned.stream().map(skeleton -> skeleton.m_20185_() + "," + skeleton.m_20189_()).collect(Collectors.toSet());
		assertEquals(Set.of("53.5,50.5", "47.5,50.5", "50.5,53.5", "50.5,47.5"), places);
		for (WitherSkeleton skeleton : summoned) {
			// The skeletons sit below the surface, which is y 64 above the stone at 63.
			assertEquals(62.05D, skeleton.m_20186_(), 1.0E-9D);
			assertTrue(skeleton.isNoAi() && skeleton.isInvulnerable() && skeleton.isNoGravity());
		}
	}

	@Test
	void theFiveSkullsAfterASummonAreIgnored() throws Exception {
		world();
		miss(3);
		// Of these seven misses the first five are ignored and the last two count, so the single
		// miss after them is a third one.
		miss(7);
		assertEquals(4, skeletons().size());
		miss(1);
		assertEquals(8, skeletons().size());
	}

	@Test
	void skullsOfAWitherWithNoTargetAreNotTracked() throws Exception {
		world();
		wither.m_6710_(null);
		miss(3);
		wither.m_6710_(player);
		miss(3);
		assertEquals(4, skeletons().size());
	}

	// Far from the origin, where x and z lie outside the build heights
	@Test
	void summonedSkeletonRisesOver40TicksThenJoinsTheFightOnTheWithersTarget() throws Exception {
		origin = 1000;
		world();
		miss(3);
		WitherSkeleton skeleton = skeletons().get(0);
		Host.tick(level, 39);
		// After 39 more ticks the skeleton stands on the surface yet is still inert: it has no
		// target, and the hit leaves its 20 health unchanged.
		assertEquals(64.0D, skeleton.m_20186_(), 1.0E-9D);
		assertNull(skeleton.m_5448_(), "a rising one gets no target");
		skeleton.hurt(new DamageSource(player), 5.0F);
		assertEquals(20.0F, skeleton.m_21223_());

		level.tick();
		assertFalse(skeleton.isNoAi() || skeleton.isInvulnerable() || skeleton.isNoGravity());
		skeleton.hurt(new DamageSource(player), 5.0F);
		assertEquals(15.0F, skeleton.m_21223_());
		level.tick();
		assertSame(player, skeleton.m_5448_());
	}

	@Test
	void damageBySummonedSkeletonHealsItsWitherByAQuarterAndByOtherSkeletonsNobody() throws Exception {
		world();
		miss(3);
		wither.m_21153_(100.0F);
		// 8 damage by a summoned skeleton heals its wither by 8 / 4 = 2, so 100 becomes 102, while
		// the stranger's hit heals nothing.
		player.hurt(new DamageSource(skeletons().get(0)), 8.0F);
		assertEquals(102.0F, wither.m_21223_());
		WitherSkeleton stranger = Host.spawn(level, new WitherSkeleton(level), 45, 64, 45);
		player.hurt(new DamageSource(stranger), 8.0F);
		assertEquals(102.0F, wither.m_21223_());
	}
}
