// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id) {
}
