// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	// The entities of that type, subclasses too, not removed, whose box overlaps
	<T extends Entity> List<T> m_45976_(Class<T> type, AABB box);
}
