// Stand-in for the host (a Minecraft server running the mod), not Minecraft itself: see README.md.
import net.mcreator.bossesrecrafted.BossesRecraftedMod;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		ModLoader.load(BossesRecraftedMod.class);
		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level);
		level.m_7967_(player);
		ElderGuardian first = new ElderGuardian(level);
		first.m_6021_(10.0D, 0.0D, 0.0D);
		level.m_7967_(first);
		ElderGuardian second = new ElderGuardian(level);
		second.m_6021_(-10.0D, 0.0D, 5.0D);
		level.m_7967_(second);
		level.tick();

		DamageSource byPlayer = new DamageSource(player);
		first.hurt(byPlayer, 30.0F);
		level.tick();
		for (ServerBossEvent bar : player.bossBars)
			System.out.println("Boss bar: " + bar.getName().getString() + ", progress " + bar.getProgress());
		AABB area = player.m_20191_().m_82400_(64.0D);
		long attackers = level.m_45976_(Guardian.class, area).stream().filter(guardian -> guardian.m_5448_() == player).count();
		System.out.println("Guardians targeting the player: " + attackers);

		first.hurt(byPlayer, 100.0F);
		second.hurt(byPlayer, 100.0F);
		level.tick();
		for (ItemEntity item : level.m_45976_(ItemEntity.class, area))
			System.out.println("Left in the level: " + item.getItem().item().id() + " at " + item.m_20185_() + ", " + item.m_20186_() + ", " + item.m_20189_());
		System.out.println("Boss bars after the last one died: " + player.bossBars.size());
	}
}
