/*
 * Gives each elder guardian a short lunge at its m_5448_ target, tracked per entity in persistent
 * data. Every server tick the handler counts br_dash_cooldown down. Once the cooldown is spent and
 * the target is 2.5 to 7 away, it launches the boss toward the target, stores the target's
 * position and opens a 15-tick window. For as long as that window lasts, the boss clears blocks in
 * a small box ahead of itself, and the window closes early near the stored position.
 */
package net.mcreator.bossesrecrafted.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ElderGuardianDashAttackProcedure {
	@SubscribeEvent
	public static void onElderGuardianTick(LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof ElderGuardian boss) || boss.m_9236_().m_5776_())
			return;

		LivingEntity target = boss.m_5448_();
		CompoundTag nbt = boss.getPersistentData();
		// The value is read before the decrement, so a dash can start on the tick the stored value
		// is 0.
		int dashCooldown = nbt.m_128451_("br_dash_cooldown");

		if (dashCooldown > 0) {
			nbt.m_128405_("br_dash_cooldown", dashCooldown - 1);
		}

		if (target != null) {
			double distance = boss.m_20270_(target);

			if (dashCooldown <= 0 && distance >= 2.5D && distance <= 7.0D) {
				Vec3 bossPos = boss.m_20182_();
				Vec3 targetPos = target.m_20182_();

				Vec3 dashVector = targetPos.m_82546_(bossPos);
				Vec3 direction = dashVector.m_82541_();

				// Horizontal speed is 1.5 times the unit direction, and vertical speed is 0.6
				// times it plus 0.1. A direction of (0.6, 0, 0.8) gives (0.9, 0.1, 1.2).
				boss.m_20334_(direction.f_82479_ * 1.5D, direction.f_82480_ * 0.6D + 0.1D, direction.f_82481_ * 1.5D);
				boss.f_19812_ = true;

				boss.m_9236_().m_6263_(null, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), SoundEvents.f_11880_, SoundSource.HOSTILE, 1.2F, 1.0F);
				// The target's position at launch is kept, so moving afterward does not change
				// where the dash ends early.
				nbt.m_128347_("br_dash_target_x", target.m_20185_());
				nbt.m_128347_("br_dash_target_y", target.m_20186_());
				nbt.m_128347_("br_dash_target_z", target.m_20189_());
				// The active-tick block below runs later in this same call, so clearing starts on
				// the launch tick. That gives at most 15 ticks of clearing.
				nbt.m_128405_("br_dash_active_ticks", 15);

				// Sets 600 ticks between dashes, counted down by the decrement above on later
				// ticks.
				nbt.m_128405_("br_dash_cooldown", 600);
			}
		}

		int activeDashTicks = nbt.m_128451_("br_dash_active_ticks");
		if (activeDashTicks > 0) {
			nbt.m_128405_("br_dash_active_ticks", activeDashTicks - 1);

			Level level = boss.m_9236_();
			if (level instanceof ServerLevel serverLevel) {
				// Break the blocks just ahead of the boss while it dashes
				Vec3 look = boss.m_20154_();
				double checkX = boss.m_20185_() + look.f_82479_ * 1.2D;
				// The probe point sits 1.2 along m_20154_ from the boss, raised by half of
				// m_20206_.
				double checkY = boss.m_20186_() + boss.m_20206_() / 2.0D + look.f_82480_ * 1.2D;
				double checkZ = boss.m_20189_() + look.f_82481_ * 1.2D;

				AABB clearBox = new AABB(checkX - 0.6D, checkY - 0.6D, checkZ - 0.6D, checkX + 0.6D, checkY + 0.6D, checkZ + 0.6D);

				// A 1.2-wide box covers two or three block positions per axis. checkX 5.0 gives
				// 4.4 to 5.6, so x runs 4 to 5; checkX 5.5 gives 4.9 to 6.1, so x runs 4 to 6.
				// That makes up to 27 positions.
				int minX = (int) Math.floor(clearBox.f_82288_);
				int minY = (int) Math.floor(clearBox.f_82289_);
				int minZ = (int) Math.floor(clearBox.f_82290_);
				int maxX = (int) Math.floor(clearBox.f_82291_);
				int maxY = (int) Math.floor(clearBox.f_82292_);
				int maxZ = (int) Math.floor(clearBox.f_82293_);

				for (int x = minX; x <= maxX; x++) {
					for (int y = minY; y <= maxY; y++) {
						for (int z = minZ; z <= maxZ; z++) {
							BlockPos pos = new BlockPos(x, y, z);
							// Bedrock and water are never broken by the dash.
							if (!level.m_46859_(pos) && level.m_8055_(pos).m_60734_() != Blocks.f_50752_ && level.m_8055_(pos).m_60734_() != Blocks.f_49990_) {
								serverLevel.m_46953_(pos, true, boss);

								// Each broken block plays its own sound at its own position, so a
								// wide hit can play many sounds in one tick.
								level.m_5594_(null, pos, SoundEvents.f_12599_, SoundSource.BLOCKS, 0.4F, 1.1F);
							}
						}
					}
				}

				// End the dash early once the boss reaches the remembered target position
				double tx = nbt.m_128459_("br_dash_target_x");
				double ty = nbt.m_128459_("br_dash_target_y");
				double tz = nbt.m_128459_("br_dash_target_z");
				if (boss.m_20275_(tx, ty, tz) < 1.5D) {
					nbt.m_128405_("br_dash_active_ticks", 0);
				}
			}
		}
	}
}
