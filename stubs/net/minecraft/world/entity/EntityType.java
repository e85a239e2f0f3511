// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<WitherSkeleton> f_20497_ = new EntityType<>(WitherSkeleton::new);

	private final Function<Level, T> factory;

	private EntityType(Function<Level, T> factory) {
		this.factory = factory;
	}

	// Makes one standing at the block's centre and adds it to the level
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		T entity = factory.apply(level);
		entity.m_6021_(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D);
		level.m_7967_(entity);
		return entity;
	}
}
