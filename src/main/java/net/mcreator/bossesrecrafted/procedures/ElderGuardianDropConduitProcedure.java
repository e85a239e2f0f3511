/*
 * Strengthens elder guardians as they join a server level and drops a conduit when the last one in
 * an area dies. On joining, the attribute from m_21051_ and the current health are lifted to 100
 * if the attribute reads lower. On death, the handler counts the other elder guardians nearby that
 * still pass m_6084_. Only when that count is zero does it spawn one conduit item entity at the
 * body.
 */
package net.mcreator.bossesrecrafted.procedures;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ElderGuardianDropConduitProcedure {
    @SubscribeEvent
    public static void onElderGuardianSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_())
            return;
        if (event.getEntity() instanceof ElderGuardian boss) {
            // Raise the max health to at least 100
            AttributeInstance maxHealthAttr = boss.m_21051_(Attributes.f_22276_);
            // Both calls sit under this check, so a boss already reading 100 or more keeps its
            // current health on this event.
            if (maxHealthAttr != null && maxHealthAttr.m_22115_() < 100.0D) {
                maxHealthAttr.m_22100_(100.0D);
                boss.m_21153_(100.0F);
            }
        }
    }

    @SubscribeEvent
    public static void onElderGuardianDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ElderGuardian deadBoss))
            return;
        if (deadBoss.m_9236_().m_5776_())
            return;

        LevelAccessor level = deadBoss.m_9236_();
        double x = deadBoss.m_20185_();
        double y = deadBoss.m_20186_();
        double z = deadBoss.m_20189_();

        AABB monumentArea = new AABB(x - 128, y - 128, z - 128, x + 128, y + 128, z + 128);
        // The box reaches 128 along each axis from the dead boss, so guardians farther away do not
        // hold back the drop.
        List<ElderGuardian> remainingBosses = level.m_45976_(ElderGuardian.class, monumentArea);

        int aliveCount = 0;
        for (ElderGuardian boss : remainingBosses) {
            // The dying boss can still be in the list during its death event, so it is skipped by
            // UUID. With three elders, the first two deaths each still count another and drop
            // nothing, and the third drops the conduit.
            if (boss.m_6084_() && !boss.m_20148_().equals(deadBoss.m_20148_())) {
                aliveCount++;
            }
        }

        // The last elder guardian in the area drops a conduit
        if (aliveCount == 0 && level instanceof ServerLevel serverLevel) {
            ItemStack conduitStack = new ItemStack(Items.f_42364_);

            // The conduit spawns half a block above the body with an upward push of 0.2, one per
            // qualifying death.
            ItemEntity itemEntity = new ItemEntity(serverLevel, x, y + 0.5D, z, conduitStack);
            itemEntity.m_20334_(0.0D, 0.2D, 0.0D);
            serverLevel.m_8847_(itemEntity);
        }
    }
}
