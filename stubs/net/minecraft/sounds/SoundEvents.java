// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.sounds;

/**
 * Each id here is the field's own name, unlike Minecraft's namespaced sound ids.
 */
public class SoundEvents {
	public static final SoundEvent f_11880_ = new SoundEvent("f_11880_");
	public static final SoundEvent f_12599_ = new SoundEvent("f_12599_");
	public static final SoundEvent f_11894_ = new SoundEvent("f_11894_");
	public static final SoundEvent f_12558_ = new SoundEvent("f_12558_");
	public static final SoundEvent f_12090_ = new SoundEvent("f_12090_");
	public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
	public static final SoundEvent f_12555_ = new SoundEvent("f_12555_");
	public static final SoundEvent f_12554_ = new SoundEvent("f_12554_");
	public static final SoundEvent f_12563_ = new SoundEvent("f_12563_");
	public static final SoundEvent f_144108_ = new SoundEvent("f_144108_");
	public static final SoundEvent f_12559_ = new SoundEvent("f_12559_");
}
