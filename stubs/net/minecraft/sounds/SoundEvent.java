// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.sounds;

public record SoundEvent(String id) {
}
