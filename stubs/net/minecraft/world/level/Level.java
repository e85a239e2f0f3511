// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public final RandomSource f_46441_ = new RandomSource();
	// The sounds played, in order
	public final List<SoundEvent> sounds = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	// Unset positions are air
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public abstract boolean m_5776_();

	@Override
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.m_20191_().m_82381_(box))
				found.add(type.cast(entity));
		}
		return found;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60734_() == Blocks.f_50016_;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		return true;
	}

	/**
	 * The drop flag and the entity are ignored, so nothing drops and no break effect plays, unlike
	 * Minecraft, which drops the block's items when asked.
	 */
	public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
		return blocks.remove(pos) != null;
	}

	public int m_141937_() {
		return -64;
	}

	public int m_151558_() {
		return 320;
	}

	// The nearest player within the distance, or null
	public Player m_45930_(Entity entity, double distance) {
		Player nearest = null;
		for (Entity other : entities) {
			if (other instanceof Player player && !player.isRemoved() && entity.m_20270_(player) <= distance && (nearest == null || entity.m_20270_(player) < entity.m_20270_(nearest)))
				nearest = player;
		}
		return nearest;
	}

	public boolean m_7967_(Entity entity) {
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
		entities.add(entity);
		return true;
	}

	/**
	 * Both sound methods only record the sound: the player, place, volume and pitch are ignored
	 * and no one hears it.
	 */
	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
}
