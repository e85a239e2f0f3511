/*
 * Checks two elder guardian rules. First, one joining the level gets 100 max health and full
 * health, and a later join event does not refill it. Second, killing elder guardians drops a
 * single Items.f_42364_, only when the last one in the killer's area dies; one 200 away does not
 * count.
 */
package net.mcreator.bossesrecrafted.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

class ElderGuardianDropConduitProcedureTest {
	@Test
	void joiningElderGuardianHas100FullHealthAndJoiningAgainDoesNotRefillIt() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		ElderGuardian boss = Host.spawn(level, new ElderGuardian(level), 0, 0, 0);
		assertEquals(100.0F, boss.m_21233_());
		assertEquals(100.0F, boss.m_21223_());
		boss.hurt(new DamageSource(null), 40.0F);
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(boss, level));
		assertEquals(60.0F, boss.m_21223_());
	}

	@Test
	void lastElderGuardianInTheAreaDropsOneConduitMovingUp() throws Exception {
		ServerLevel level = Host.loadModAndLevel();
		ServerPlayer player = Host.spawn(level, new ServerPlayer(level), 0, 0, 0);
		ElderGuardian first = Host.spawn(level, new ElderGuardian(level), 10, 0, 0);
		ElderGuardian last = Host.spawn(level, new ElderGuardian(level), 20, 5, 0);
		// This guardian, 200 away, is outside the area and must not hold back the drop.
		Host.spawn(level, new ElderGuardian(level), 200, 0, 0);
		AABB everywhere = new AABB(-500, -500, -500, 500, 500, 500);

		// The first guardian dies while another is still near, so nothing drops yet.
		first.hurt(new DamageSource(player), 100.0F);
		assertTrue(level.m_45976_(ItemEntity.class, everywhere).isEmpty());
		last.hurt(new DamageSource(player), 100.0F);
		List<ItemEntity> items = level.m_45976_(ItemEntity.class, everywhere);
		assertEquals(1, items.size());
		assertSame(Items.f_42364_, items.get(0).getItem().item());
		// The item sits at the last guardian's x of 20, half a block above its y of 5, and moves
		// upward.
		assertEquals(20.0D, items.get(0).m_20185_());
		assertEquals(5.5D, items.get(0).m_20186_());
		assertTrue(items.get(0).m_20184_().f_82480_ > 0);
	}
}
