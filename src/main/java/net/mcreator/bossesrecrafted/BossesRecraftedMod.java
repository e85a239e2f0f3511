package net.mcreator.bossesrecrafted;

import net.minecraftforge.fml.common.Mod;

// The procedures register themselves through @Mod.EventBusSubscriber, so the mod class registers nothing.
@Mod("bosses_recrafted")
public class BossesRecraftedMod {
}
