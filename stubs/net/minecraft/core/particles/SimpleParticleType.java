// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.core.particles;

public record SimpleParticleType(String id) implements ParticleOptions {
}
