/*
 * Makes elder guardians call nearby guardians against a living attacker as their health falls past
 * 75%, 50% and 25%. The hurt handler passes the event, level, victim and m_7639_ source to
 * execute. execute works out the health left after this hit and marks each newly crossed threshold
 * in the boss's persistent data. On any new mark, it hands the attacker to m_6710_ on a shuffled
 * share of the Guardian entities in a 128-wide cube.
 */
package net.mcreator.bossesrecrafted.procedures;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ElderGuardianCallBackupProcedure {
	@SubscribeEvent
	public static void onElderGuardianHurt(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
	}

	private static void execute(LivingHurtEvent event, LevelAccessor world, LivingEntity entity, @Nullable Entity sourceEntity) {
		if (!(entity instanceof ElderGuardian elderGuardian) || !(sourceEntity instanceof LivingEntity attacker))
			return;

		float maxHealth = elderGuardian.m_21233_();
		// The hit's damage is subtracted here, so the check uses health after this hit. A boss at
		// 70 of 80 taking 12 drops to 58/80 = 72.5%, which crosses only the 75 mark.
		float currentHealth = elderGuardian.m_21223_() - event.getAmount();
		float healthPercentage = (currentHealth / maxHealth) * 100.0F;

		// Each health threshold calls for backup only once
		CompoundTag nbt = elderGuardian.getPersistentData();
		// One large hit may pass several marks at once. Each of them is flagged, but backup is
		// called only once.
		boolean triggerBackup = false;

		if (healthPercentage <= 75.0F && !nbt.m_128471_("br_threshold_75")) {
			nbt.m_128379_("br_threshold_75", true);
			triggerBackup = true;
		}
		if (healthPercentage <= 50.0F && !nbt.m_128471_("br_threshold_50")) {
			nbt.m_128379_("br_threshold_50", true);
			triggerBackup = true;
		}
		if (healthPercentage <= 25.0F && !nbt.m_128471_("br_threshold_25")) {
			nbt.m_128379_("br_threshold_25", true);
			triggerBackup = true;
		}

		if (triggerBackup) {
			double x = elderGuardian.m_20185_();
			double y = elderGuardian.m_20186_();
			double z = elderGuardian.m_20189_();
			AABB searchBox = new AABB(x - 64, y - 64, z - 64, x + 64, y + 64, z + 64);

			// ElderGuardian is a subclass of Guardian, so this list can hold the hurt boss and
			// other elder guardians as well.
			List<Guardian> nearbyGuardians = world.m_45976_(Guardian.class, searchBox);

			if (!nearbyGuardians.isEmpty()) {
				Collections.shuffle(nearbyGuardians);

				// A random quarter (at least one) of the nearby guardians joins in
				int guardiansToCall = Math.max(1, (int) Math.ceil(nearbyGuardians.size() * 0.25));

				for (int i = 0; i < guardiansToCall && i < nearbyGuardians.size(); i++) {
					Guardian minion = nearbyGuardians.get(i);
					minion.m_6710_(attacker);
				}
			}
		}
	}
}
