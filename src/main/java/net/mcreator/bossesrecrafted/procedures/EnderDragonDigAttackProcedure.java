/*
 * Gives the ender dragon a repeating dig attack run as a state machine in its persistent data.
 * Each server tick it counts br_dig_cooldown down, then acts by phase. In the idle phase, a player
 * within 64 starts homing and sets a 600-tick cooldown. While homing, it flies level toward the
 * point above the nearest player within 128. While digging, it sinks 0.8 per tick with x and z
 * pinned to the recorded start, and on returning it rises to the recorded start height. Digging
 * and returning also clear blocks and fling a touching player.
 */
package net.mcreator.bossesrecrafted.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EnderDragonDigAttackProcedure {
	@SubscribeEvent
	public static void onDragonTick(LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof EnderDragon boss) || boss.m_9236_().m_5776_())
			return;

		Level level = boss.m_9236_();
		CompoundTag nbt = boss.getPersistentData();

		int digCooldown = nbt.m_128451_("br_dig_cooldown");
		if (digCooldown > 0) {
			nbt.m_128405_("br_dig_cooldown", digCooldown - 1);
		}

		int activeDigTicks = nbt.m_128451_("br_dig_active_ticks");
		boolean isReturning = nbt.m_128471_("br_dig_returning");
		boolean isHoming = nbt.m_128471_("br_dig_homing");

		// Homing phase: fly above the nearest player before digging down
		if (isHoming) {
			// The search runs anew each tick, so the homing target can switch players. Losing
			// every player ends homing without giving back the cooldown set on entry.
			Player target = level.m_45930_(boss, 128.0D);
			if (target != null && target.m_6084_()) {
				Vec3 targetOverhead = new Vec3(target.m_20185_(), boss.m_20186_(), target.m_20189_());
				Vec3 toTarget = targetOverhead.m_82546_(boss.m_20182_());
				// The target point uses the dragon's own y, so this length is purely horizontal.
				// At 1.5 or less the dive starts, recording the start position that later phases
				// pin x, z and the return height to.
				double horizontalDist = toTarget.m_82553_();

				if (horizontalDist > 1.5D) {
					Vec3 dir = toTarget.m_82541_();
					boss.m_20334_(dir.f_82479_ * 1.2D, 0.0D, dir.f_82481_ * 1.2D);
					boss.m_6478_(MoverType.SELF, boss.m_20184_());
				} else {
					nbt.m_128379_("br_dig_homing", false);
					nbt.m_128405_("br_dig_active_ticks", 40);
					nbt.m_128347_("br_dig_start_x", boss.m_20185_());
					nbt.m_128347_("br_dig_start_y", boss.m_20186_());
					nbt.m_128347_("br_dig_start_z", boss.m_20189_());

					level.m_6263_(null, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 2.5F, 0.8F);
				}
			} else {
				nbt.m_128379_("br_dig_homing", false);
			}
			return;
		}

		// In neither the digging nor the returning phase, the tick ends here. Homing starts only
		// once the cooldown has run out and a player is within 64.
		if (activeDigTicks <= 0 && !isReturning) {
			if (digCooldown <= 0) {
				Player closestPlayer = level.m_45930_(boss, 64.0D);
				if (closestPlayer != null && closestPlayer.m_6084_()) {
					nbt.m_128379_("br_dig_homing", true);
					nbt.m_128405_("br_dig_cooldown", 600);
				}
			}
			return;
		}

		if (activeDigTicks > 0) {
			nbt.m_128405_("br_dig_active_ticks", activeDigTicks - 1);
		}

		double speed = 0.8D;
		Vec3 motion;

		// Move straight down while digging, straight up while returning
		if (!isReturning) {
			double startX = nbt.m_128459_("br_dig_start_x");
			double startZ = nbt.m_128459_("br_dig_start_z");

			boss.m_6021_(startX, boss.m_20186_(), startZ);
			motion = new Vec3(0.0D, -speed, 0.0D);

			boss.m_146926_(90.0F);
		} else {
			double startX = nbt.m_128459_("br_dig_start_x");
			double startZ = nbt.m_128459_("br_dig_start_z");

			boss.m_6021_(startX, boss.m_20186_(), startZ);
			motion = new Vec3(0.0D, speed, 0.0D);

			boss.m_146926_(-90.0F);
		}

		boss.m_20256_(motion);
		boss.m_6478_(MoverType.SELF, motion);
		boss.f_19812_ = true;
		boss.f_19864_ = true;

		// Fling a player caught next to the dragon
		Player target = level.m_45930_(boss, 10.0D);
		// Only a living player within 10 whose box meets the dragon's box after m_82400_(2.0D) is
		// flung. The push is twice the unit direction sideways plus a fixed 1.5 upward, so a
		// player due east gets (2, 1.5, 0).
		if (target != null && target.m_6084_() && boss.m_20191_().m_82400_(2.0D).m_82381_(target.m_20191_())) {
			Vec3 launchDir = target.m_20182_().m_82546_(boss.m_20182_()).m_82541_();

			target.m_20334_(launchDir.f_82479_ * 2.0D, 1.5D, launchDir.f_82481_ * 2.0D);
			target.f_19864_ = true;

			level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 1.5F, 1.0F);
		}

		if (level instanceof ServerLevel serverLevel) {
			int centerX = (int) Math.floor(boss.m_20185_());
			// The clearing centre sits 2 above the dragon while rising and 0.5 below while
			// sinking, so the cleared space leans toward the direction of travel.
			int centerY = (int) Math.floor(boss.m_20186_() + (isReturning ? 2.0D : -0.5D));
			int centerZ = (int) Math.floor(boss.m_20189_());

			int radius = 3;
			double radiusSq = radius * radius;

			// Clear a squashed sphere of blocks around the dragon
			for (int x = centerX - radius; x <= centerX + radius; x++) {
				for (int z = centerZ - radius; z <= centerZ + radius; z++) {
					for (int y = centerY - 2; y <= centerY + 3; y++) {
						double dx = x - boss.m_20185_();
						double dy = y - boss.m_20186_();
						double dz = z - boss.m_20189_();

						// Distances are measured from the dragon's exact position, with the
						// vertical term weighted 0.7. A block 3 below scores 6.3 and one 3 east
						// scores 9, so both are cleared. Vertical reach is still cut off by the y
						// loop, which runs from centerY - 2 to centerY + 3.
						if ((dx * dx + (dy * dy * 0.7) + dz * dz) <= radiusSq) {
							BlockPos pos = new BlockPos(x, y, z);
							// Positions at or below m_141937_() are left untouched.
							if (y > level.m_141937_() && !level.m_46859_(pos)) {
								// Bedrock is replaced with air directly rather than destroyed.
								if (level.m_8055_(pos).m_60734_() == Blocks.f_50752_) {
									serverLevel.m_46597_(pos, Blocks.f_50016_.m_49966_());
								} else {
									serverLevel.m_46953_(pos, false, boss);
								}
							}
						}
					}
				}
			}

			if (!isReturning) {
				// While the dragon is above m_141937_() + 1, the active ticks are reset to 10 each
				// tick. Digging therefore lasts until that floor is reached, not for the 40 ticks
				// set when homing ended.
				if (boss.m_20186_() > level.m_141937_() + 1) {
					nbt.m_128405_("br_dig_active_ticks", 10);
				} else {
					// Active ticks drop to 0 here, and the returning flag alone carries later
					// ticks past the idle check above.
					nbt.m_128379_("br_dig_returning", true);

					nbt.m_128405_("br_dig_active_ticks", 0);

					level.m_6263_(null, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 2.0F, 0.5F);
				}
			} else {
				double startY = nbt.m_128459_("br_dig_start_y");
				// Returning ends at the recorded start height with both flags clear, so the idle
				// branch then waits out what is left of the 600-tick cooldown.
				if (boss.m_20186_() >= startY) {
					nbt.m_128379_("br_dig_returning", false);
					nbt.m_128405_("br_dig_active_ticks", 0);
				}
			}
		}
	}
}
