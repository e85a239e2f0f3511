/*
 * Runs a dash attack for each WitherBoss whose level fails the m_5776_() check, keeping all of its
 * state in the wither's persistent NBT and advancing it once per living tick. When no dash is
 * active, the target is live and 4 to 20 away, the cooldown is spent and no burst is pending, it
 * arms a 25-tick dash and a 360-tick cooldown. The dash steers the wither and breaks blocks ahead
 * of it. It ends on contact or on its last tick, and either ending queues three skulls fired five
 * ticks apart.
 */
package net.mcreator.bossesrecrafted.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WitherDashAttackProcedure {

	@SubscribeEvent
	public static void onWitherTick(LivingEvent.LivingTickEvent event) {

		if (event.getEntity() instanceof WitherBoss boss && !boss.m_9236_().m_5776_()) {
			LivingEntity target = boss.m_5448_();
			CompoundTag nbt = boss.getPersistentData();

			// The cooldown is read before it is decremented, so the dash-start check below sees
			// this tick's value before the decrement; it counts down during the dash and the burst
			// too.
			int dashCooldown = nbt.m_128451_("br_dash_cooldown");
			if (dashCooldown > 0) nbt.m_128405_("br_dash_cooldown", dashCooldown - 1);

			int burstSkullsLeft = nbt.m_128451_("br_burst_skulls_left");
			int burstTimer = nbt.m_128451_("br_burst_timer");

			// Skull burst fired after a dash, one skull every few ticks
			if (burstSkullsLeft > 0) {
				// Timer 0 fires a skull and resets the timer to 4, and four ticks then count it
				// down, so the three skulls leave on ticks T, T+5 and T+10. A skull is used up
				// even when the target is missing or dead, so the burst always runs out.
				if (burstTimer > 0) {
					nbt.m_128405_("br_burst_timer", burstTimer - 1);
				} else {
					if (target != null && target.m_6084_()) {
						// Aims from the wither's mid-height to the target's mid-height and passes
						// the raw difference as the skull's direction.
						Vec3 bossPos = boss.m_20182_().m_82520_(0, boss.m_20206_() / 2.0, 0);
						Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0, 0);
						Vec3 direction = targetPos.m_82546_(bossPos);

						WitherSkull skull = new WitherSkull(boss.m_9236_(), boss, direction.f_82479_, direction.f_82480_, direction.f_82481_);
						skull.m_7678_(boss.m_20185_(), boss.m_20186_() + boss.m_20206_() / 2.0, boss.m_20189_(), boss.m_146908_(), boss.m_146909_());
						boss.m_9236_().m_7967_(skull);

						boss.m_9236_().m_6263_(null, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), SoundEvents.f_12558_, SoundSource.HOSTILE, 1.0F, 1.0F);
					}

					nbt.m_128405_("br_burst_skulls_left", burstSkullsLeft - 1);
					nbt.m_128405_("br_burst_timer", 4);
				}
			}

			// The local keeps the value from before the decrement, which the last-tick check near
			// the end of this block relies on.
			int activeDashTicks = nbt.m_128451_("br_dash_active_ticks");
			if (activeDashTicks > 0) {

				nbt.m_128405_("br_dash_active_ticks", activeDashTicks - 1);
				if (target != null && target.m_6084_()) {
					Vec3 bossPos = boss.m_20182_();
					// The aim point is 1.5 below the target's feet.
					Vec3 targetUnderFeet = new Vec3(target.m_20185_(), target.m_20186_() - 1.5, target.m_20189_());

					Vec3 dashVector = targetUnderFeet.m_82546_(bossPos);

					// Steering is skipped within 0.1 of the aim point. Otherwise the direction is
					// scaled by 2.5 and passed to both m_20256_ and m_6478_.
					if (dashVector.m_82553_() > 0.1) {
						Vec3 direction = dashVector.m_82541_();
						double speed = 2.5;

						Vec3 motion = new Vec3(direction.f_82479_ * speed, direction.f_82480_ * speed, direction.f_82481_ * speed);

						boss.m_20256_(motion);
						boss.m_6478_(MoverType.SELF, motion);

						boss.m_146926_(45.0F);

						boss.f_19812_ = true;
						boss.f_19864_ = true;
					}

					// Close enough: launch the target upwards and end the dash
					if (boss.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) < 5.0) {
						Vec3 launchDir = target.m_20182_().m_82546_(boss.m_20182_()).m_82541_();

						// The horizontal push is 1.5 times the X and Z of the wither-to-target
						// direction, with a fixed vertical 2.5.
						target.m_20334_(launchDir.f_82479_ * 1.5, 2.5, launchDir.f_82481_ * 1.5);
						target.f_19864_ = true;

						boss.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 1.0F, 0.8F);
						boss.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5F, 1.0F);

						// Same ending as the last tick. The burst branch has already run this
						// tick, so the first skull leaves next tick, and blocks are still broken
						// below because the local activeDashTicks is still above zero.
						nbt.m_128405_("br_dash_active_ticks", 0);
						nbt.m_128405_("br_burst_skulls_left", 3);
						nbt.m_128405_("br_burst_timer", 0);
					}
				}

				Level level = boss.m_9236_();
				if (level instanceof ServerLevel serverLevel) {
					// Break the blocks in front of the dashing wither, except bedrock
					Vec3 look = boss.m_20154_();
					double checkX = boss.m_20185_() + look.f_82479_ * 1.5;
					double checkY = boss.m_20186_() + boss.m_20206_() / 2.0 + look.f_82480_ * 1.5;
					double checkZ = boss.m_20189_() + look.f_82481_ * 1.5;

					AABB gridBox = new AABB(checkX - 1.5, checkY - 1.5, checkZ - 1.5, checkX + 1.5, checkY + 1.5, checkZ + 1.5);

					// Each axis of the box is 3.0 wide, so each axis normally covers four block
					// coordinates, for 64 positions per tick. For checkX 10.2, X runs from
					// floor(8.7)=8 to floor(11.7)=11.
					int minX = (int) Math.floor(gridBox.f_82288_);
					int minY = (int) Math.floor(gridBox.f_82289_);
					int minZ = (int) Math.floor(gridBox.f_82290_);
					int maxX = (int) Math.floor(gridBox.f_82291_);
					int maxY = (int) Math.floor(gridBox.f_82292_);
					int maxZ = (int) Math.floor(gridBox.f_82293_);

					for (int x = minX; x <= maxX; x++) {
						for (int y = minY; y <= maxY; y++) {
							for (int z = minZ; z <= maxZ; z++) {
								BlockPos pos = new BlockPos(x, y, z);

								if (!level.m_46859_(pos) && level.m_8055_(pos).m_60734_() != Blocks.f_50752_) {
									serverLevel.m_46953_(pos, true, boss);

									// Each broken position plays its own sound, so up to 64 can
									// play in one tick.
									level.m_5594_(null, pos, SoundEvents.f_12555_, SoundSource.BLOCKS, 0.5F, 1.0F);
								}
							}
						}
					}

					// A pre-decrement value of 1 means the stored count has just reached 0, so a
					// dash that runs out of time gets the same three-skull follow-up as one that
					// hits.
					if (activeDashTicks == 1) {
						nbt.m_128405_("br_dash_active_ticks", 0);
						nbt.m_128405_("br_burst_skulls_left", 3);
						nbt.m_128405_("br_burst_timer", 0);
					}
				}

			} else if (target != null && target.m_6084_()) {
				double distance = boss.m_20270_(target);

				// burstSkullsLeft is the value read at the start of the tick, so no dash can begin
				// on the tick the last skull leaves.
				if (dashCooldown <= 0 && distance >= 4.0 && distance <= 20.0 && burstSkullsLeft == 0) {
					boss.m_9236_().m_6263_(null, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), SoundEvents.f_12554_, SoundSource.HOSTILE, 2.0F, 0.5F);

					nbt.m_128347_("br_dash_target_x", target.m_20185_());
					nbt.m_128347_("br_dash_target_y", target.m_20186_() - 1.5);
					nbt.m_128347_("br_dash_target_z", target.m_20189_());

					// The dash starts next tick, when the read above sees 25.
					nbt.m_128405_("br_dash_active_ticks", 25);

					nbt.m_128405_("br_dash_cooldown", 360);
				}
			}
		}
	}
}
