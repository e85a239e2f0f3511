// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ServerLevel extends Level {
	// The particles sent, in order
	public final List<ParticleOptions> particles = new ArrayList<>();

	@Override
	public boolean m_5776_() {
		return false;
	}

	public Entity m_8791_(UUID uuid) {
		for (Entity entity : entities) {
			if (!entity.isRemoved() && entity.m_20148_().equals(uuid))
				return entity;
		}
		return null;
	}

	public boolean m_8847_(Entity entity) {
		return m_7967_(entity);
	}

	/**
	 * This stub only records the type and returns the count, unlike Minecraft, which sends the
	 * particles to nearby players and returns how many received them.
	 */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(type);
		return count;
	}

	// The position above the column's highest non-air block, or the build floor
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		// The heightmap type is ignored and any non-air block counts, unlike Minecraft.
		for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
			if (!m_46859_(new BlockPos(pos.x(), y, pos.z())))
				return new BlockPos(pos.x(), y + 1, pos.z());
		}
		return new BlockPos(pos.x(), m_141937_(), pos.z());
	}

	// Host's part: one game tick
	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (entity instanceof Player player && !player.isRemoved()) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
		}
		for (Entity entity : List.copyOf(entities)) {
			if (entity instanceof LivingEntity living && !living.isRemoved())
				MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
		}
		for (Entity entity : List.copyOf(entities)) {
			Vec3 motion = entity.m_20184_();
			entity.m_6478_(MoverType.SELF, motion);
			entity.m_20256_(new Vec3(motion.f_82479_ * 0.91D, motion.f_82480_ * 0.91D, motion.f_82481_ * 0.91D));
		}
		entities.removeIf(Entity::isRemoved);
	}
}
