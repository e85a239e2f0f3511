/*
 * Counts missed wither skulls and answers misses by summoning wither skeletons that rise out of
 * the ground and then fight for their wither. onEntitySpawn starts tracking a skull, onTargetHurt
 * marks a hit, and onWitherTick resolves the skull and advances the miss count and summon
 * cooldown, all through the wither's persistent NBT. Each summon stores its creator's UUID, which
 * is used both to raise and retarget it and to heal the creator.
 */
package net.mcreator.bossesrecrafted.procedures;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WitherFailedBurstProcedure {

	@SubscribeEvent
	public static void onEntitySpawn(EntityJoinLevelEvent event) {
		if (!event.getLevel().m_5776_()) {
			// Only one skull is tracked at a time. A later skull overwrites the UUID and restarts
			// the 60-tick window, so the earlier skull is never judged. Burst skulls from the
			// dash, built with the boss as owner, take this path too.
			if (event.getEntity() instanceof WitherSkull skull && skull.m_19749_() instanceof WitherBoss boss) {

				CompoundTag nbt = boss.getPersistentData();
				LivingEntity target = boss.m_5448_();
				if (target != null && target.m_6084_()) {
					nbt.m_128379_("br_tracking_skull", true);
					nbt.m_128362_("br_tracked_skull_uuid", skull.m_20148_());
					nbt.m_128379_("br_skull_did_hit", false);
					nbt.m_128405_("br_skull_life_timer", 60);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onTargetHurt(LivingHurtEvent event) {
		if (event.getEntity().m_9236_().m_5776_()) return;

		// Any hurt event whose m_7639_ is this wither and whose victim matches its target by UUID
		// counts as a hit, not only hits from the tracked skull.
		if (event.getSource().m_7639_() instanceof WitherBoss boss) {
			CompoundTag nbt = boss.getPersistentData();
			if (nbt.m_128471_("br_tracking_skull")) {
				LivingEntity target = boss.m_5448_();
				if (target != null && event.getEntity().m_20148_().equals(target.m_20148_())) {
					nbt.m_128379_("br_skull_did_hit", true);
				}
			}
		}

		// Summoned skeletons heal their wither by a part of the damage they deal
		if (event.getSource().m_7639_() instanceof WitherSkeleton skeleton) {
			CompoundTag skelNbt = skeleton.getPersistentData();
			if (skelNbt.m_128403_("br_creator_wither_uuid")) {
				UUID witherUuid = skelNbt.m_128342_("br_creator_wither_uuid");
				ServerLevel level = (ServerLevel) skeleton.m_9236_();

				if (level.m_8791_(witherUuid) instanceof WitherBoss creatorWither && creatorWither.m_6084_()) {
					float damageDealt = event.getAmount();
					// The heal is a quarter of the event's damage, so 8.0 dealt gives 2.0. A
					// creator that is missing from this level, or dead, gets nothing.
					float healAmount = damageDealt * 0.25f;

					creatorWither.m_5634_(healAmount);

					level.m_8767_(ParticleTypes.f_123746_, creatorWither.m_20185_(), creatorWither.m_20186_() + 1.0, creatorWither.m_20189_(), 2, 0.2, 0.2, 0.2, 0.02);
					level.m_8767_(ParticleTypes.f_123746_, skeleton.m_20185_(), skeleton.m_20186_() + 1.0, skeleton.m_20189_(), 2, 0.2, 0.2, 0.2, 0.02);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onWitherTick(LivingEvent.LivingTickEvent event) {
		if (event.getEntity() instanceof WitherBoss boss && !boss.m_9236_().m_5776_()) {
			ServerLevel level = (ServerLevel) boss.m_9236_();
			CompoundTag nbt = boss.getPersistentData();
			LivingEntity target = boss.m_5448_();

			if (nbt.m_128471_("br_tracking_skull")) {
				int timer = nbt.m_128451_("br_skull_life_timer");
				UUID skullUUID = nbt.m_128342_("br_tracked_skull_uuid");
				boolean skullIsGone = level.m_8791_(skullUUID) == null;

				// The timer is checked before it is decremented, so a skull tracked from 60 is
				// resolved on the 61st tick unless it vanished or hit sooner.
				if (timer <= 0 || skullIsGone || nbt.m_128471_("br_skull_did_hit")) {
					nbt.m_128379_("br_tracking_skull", false);

					int cooldownTurns = nbt.m_128451_("br_summon_cooldown_turns");
					// Every resolved skull, hit or miss, uses up one cooldown turn, and misses
					// during the cooldown are not counted. After a summon sets 5 turns, the next
					// five resolved skulls only count the cooldown down, and counting resumes with
					// the sixth.
					if (cooldownTurns > 0) {
						nbt.m_128405_("br_summon_cooldown_turns", cooldownTurns - 1);
					} else {
						if (!nbt.m_128471_("br_skull_did_hit")) {
							int failedStrikes = nbt.m_128451_("br_generic_failed_strikes") + 1;
							nbt.m_128405_("br_generic_failed_strikes", failedStrikes);

							// Hits never reset failedStrikes, so the three misses need not be in a
							// row. With no live target, the reset and cooldown still apply but
							// nothing spawns.
							if (failedStrikes >= 3) {
								nbt.m_128405_("br_generic_failed_strikes", 0);
								nbt.m_128405_("br_summon_cooldown_turns", 5);
								if (target != null && target.m_6084_()) {
									spawnSafeWitherSkeletons(level, boss, target);
								}
							}
						}
					}
				} else {
					nbt.m_128405_("br_skull_life_timer", timer - 1);
				}
			}
			handleRisingAndTargetingSkeletons(level, boss);
		}
	}

	private static void spawnSafeWitherSkeletons(ServerLevel level, WitherBoss boss, LivingEntity target) {
		Vec3 targetPos = target.m_20182_();
		level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 1.0F, 0.5F);

		// One point 3 blocks from the target along each of +X, -X, +Z and -Z, so at most four
		// skeletons per summon; a null spawn skips only its own point.
		int[][] offsets = {{3, 0}, {-3, 0}, {0, 3}, {0, -3}};

		for (int[] offset : offsets) {
			double checkX = targetPos.f_82479_ + offset[0];
			double checkZ = targetPos.f_82481_ + offset[1];

			// The (int) casts truncate toward zero, so -2.7 becomes -2, not -3.
			BlockPos groundPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos((int) checkX, (int) targetPos.f_82480_, (int) checkZ));

			// Spawned below the ground, then raised to the surface over the next ticks
			WitherSkeleton skeleton = EntityType.f_20497_.m_262496_(level, groundPos.m_6625_(2), MobSpawnType.MOB_SUMMONED);

			if (skeleton != null) {
				CompoundTag skelNbt = skeleton.getPersistentData();
				skelNbt.m_128379_("br_is_rising", true);
				skelNbt.m_128405_("br_rising_ticks", 40);
				// br_target_y is the ground height where the rise ends. The three flags set true
				// here are set back to false when the rise finishes.
				skelNbt.m_128347_("br_target_y", groundPos.m_123342_());
				skelNbt.m_128362_("br_creator_wither_uuid", boss.m_20148_());

				skeleton.m_21557_(true);
				skeleton.m_20331_(true);
				skeleton.m_20242_(true);
			}
		}
	}

	private static void handleRisingAndTargetingSkeletons(ServerLevel level, WitherBoss boss) {
		// Runs every tick for every wither and covers 128 blocks each way in X and Z. It acts only
		// on skeletons stamped with this wither's UUID, so each wither drives only its own
		// summons.
		for (WitherSkeleton skeleton : level.m_45976_(WitherSkeleton.class, new AABB(boss.m_20185_() - 128, level.m_141937_(), boss.m_20189_() - 128, boss.m_20185_() + 128, level.m_151558_(), boss.m_20189_() + 128))) {
			CompoundTag skelNbt = skeleton.getPersistentData();

			if (skelNbt.m_128403_("br_creator_wither_uuid") && skelNbt.m_128342_("br_creator_wither_uuid").equals(boss.m_20148_())) {
				if (skelNbt.m_128471_("br_is_rising")) {
					int ticksLeft = skelNbt.m_128451_("br_rising_ticks");
					double targetY = skelNbt.m_128459_("br_target_y");

					if (ticksLeft > 0) {
						skelNbt.m_128405_("br_rising_ticks", ticksLeft - 1);

						double currentY = skeleton.m_20186_();
						double remainingDistance = targetY - currentY;
						// Each step is the remaining distance divided by the ticks left, which
						// gives a steady rate. From 62.0 to 64.0 over 40 ticks every step is 0.05,
						// and the skeleton arrives when ticksLeft is 1.
						skeleton.m_6021_(skeleton.m_20185_(), currentY + (remainingDistance / ticksLeft), skeleton.m_20189_());

						if (level.f_46441_.m_188501_() < 0.4f) {
							level.m_8767_(ParticleTypes.f_123746_, skeleton.m_20185_(), targetY, skeleton.m_20189_(), 1, 0.2, 0.1, 0.2, 0.02);
						}

						level.m_8767_(ParticleTypes.f_123755_, skeleton.m_20185_(), targetY, skeleton.m_20189_(), 2, 0.3, 0.1, 0.3, 0.01);
						level.m_8767_(ParticleTypes.f_123745_, skeleton.m_20185_(), targetY, skeleton.m_20189_(), 1, 0.2, 0.1, 0.2, 0.0);
						// The sound plays at ticksLeft 40, 32, 24, 16 and 8, five times per rise.
						if (ticksLeft % 8 == 0) {
							level.m_6263_(null, skeleton.m_20185_(), targetY, skeleton.m_20189_(), SoundEvents.f_144108_, SoundSource.BLOCKS, 0.6F, 0.8F);
						}

					} else {
						skelNbt.m_128379_("br_is_rising", false);
						skeleton.m_21557_(false);
						skeleton.m_20331_(false);
						skeleton.m_20242_(false);

						level.m_8767_(ParticleTypes.f_123813_, skeleton.m_20185_(), skeleton.m_20186_() + 1.0, skeleton.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
						level.m_6263_(null, skeleton.m_20185_(), skeleton.m_20186_(), skeleton.m_20189_(), SoundEvents.f_12559_, SoundSource.HOSTILE, 1.0F, 0.9F);
					}
					continue;
				}

				LivingEntity witherTarget = boss.m_5448_();
				if (witherTarget != null && witherTarget.m_6084_()) {
					// The target is reassigned only when it differs from the wither's; with no
					// live wither target, the skeleton keeps whatever target it has.
					if (skeleton.m_5448_() == null || !skeleton.m_5448_().m_20148_().equals(witherTarget.m_20148_())) {
						skeleton.m_6710_(witherTarget);
					}
				}
			}
		}
	}
}
