// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.item;

public record Item(String id) {
}
