// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
	private final AttributeInstance maxHealth;
	private float health;

	public LivingEntity(Level level, double maxHealth, float width, float height) {
		super(level, width, height);
		this.maxHealth = new AttributeInstance(maxHealth);
		this.health = (float) maxHealth;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attribute == Attributes.f_22276_ ? maxHealth : null;
	}

	public float m_21233_() {
		return (float) maxHealth.m_22115_();
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, m_21233_()));
	}

	public void m_5634_(float amount) {
		m_21153_(health + amount);
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0.0F;
	}

	// Host's part: damage, with the hurt and death events the host posts
	public void hurt(DamageSource source, float amount) {
		// Damage lands in full, with no armor and no hit cooldown as in Minecraft, and an
		// invulnerable entity ignores every source here.
		if (isInvulnerable())
			return;
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount));
		m_21153_(health - amount);
		if (health <= 0.0F) {
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
			discard();
		}
	}
}
