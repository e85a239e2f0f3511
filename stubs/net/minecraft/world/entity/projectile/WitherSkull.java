// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends Entity {
	private final LivingEntity owner;

	// Starts at the owner and moves along the direction
	public WitherSkull(Level level, LivingEntity owner, double dx, double dy, double dz) {
		super(level, 0.3125F, 0.3125F);
		this.owner = owner;
		m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
		m_20256_(new Vec3(dx, dy, dz).m_82541_());
	}

	public Entity m_19749_() {
		return owner;
	}
}
