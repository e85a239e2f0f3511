package net.mcreator.bossesrecrafted.procedures;

import net.mcreator.bossesrecrafted.BossesRecraftedMod;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;

// Drives the stand-in host as the example does: the mod loaded through the loader, a fresh level.
final class Host {
	static ServerLevel loadModAndLevel() throws Exception {
		ModLoader.load(BossesRecraftedMod.class);
		return new ServerLevel();
	}

	static <T extends Entity> T spawn(ServerLevel level, T entity, double x, double y, double z) {
		entity.m_6021_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}
}
