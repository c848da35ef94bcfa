/*
 * Provides animation helpers in three nested groups. render turns degrees, turns and ticks into
 * radian pose values. effect gives a periodic factor centred on 0.5. entity starts named
 * animations through flags in an entity's persistent data. An animation N is running while the
 * boolean N+"Anim" is set; getAnimationMod advances N+"Tick", eases N+"Mod" and clears the flag
 * through N+"Loop". playOnServer puts N on a temporary off-hand item for four server ticks, and
 * update turns such a name back into the flag.
 */
package net.midelix.obscureapi;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Hekate {

    public class render {

        /**
         * Amplitude and offset are converted from degrees to radians (0.017453292 per degree), and
         * phase counts whole turns (6.283 per turn). The m_14089_ value of time*speed+phase is
         * scaled by amplitude, shifted by offset and then multiplied by scale. For example,
         * amplitude 10, offset 5 and scale 1 give 0.1745 times that value plus 0.0873.
         */
        public static float idle(float amplitude, float offset, float speed, float phase, float time, float scale) {
            phase *= 6.283F;
            amplitude *= 0.017453292F;
            offset *= 0.017453292F;
            return ((amplitude * Mth.m_14089_(time * speed + phase) + offset) * scale);
        }

        public static float idle(float amplitude, float offset, float speed, float phase, float time, float scale, float anim) {
            phase *= 6.283F;
            amplitude *= 0.017453292F;
            offset *= 0.017453292F;
            // The pose is weighted by 1-anim, so anim 0.25 keeps 75%. Anim 1 or anything above 1
            // returns 0, and a negative anim gives a weight above 1.
            anim = anim > 1 ? 0 : (1 - anim);
            return anim == 0 ? 0 : (amplitude * Mth.m_14089_(time * speed + phase) + offset) * scale * anim;
        }

        public static float move(float amplitude, float offset, float speed, float phase, float time, float scale) {
            phase *= 6.283F;
            amplitude *= 0.017453292F;
            offset *= 0.017453292F;
            // Unlike idle, scale multiplies the swing twice but the offset only once. With scale
            // 2, amplitude 10 and offset 0, the factor on m_14089_ is 0.1745×2×2, about 0.698.
            return (scale * amplitude * Mth.m_14089_(time * speed + phase) + offset) * scale;
        }

        public static float move(float amplitude, float offset, float speed, float phase, float time, float scale, float anim) {
            phase *= 6.283F;
            amplitude *= 0.017453292F;
            offset *= 0.017453292F;
            anim = anim > 1 ? 0 : (1 - anim);
            return anim == 0 ? 0 : (scale * amplitude * Mth.m_14089_(time * speed + phase) + offset) * scale * anim;
        }

        /**
         * This is a linear blend. anim 1 gives axes, and anim 0 gives degrees in radians. For
         * example, axes 0.5, anim 0.25 and degrees 90 give 0.125 + 1.5708 × 0.75, about 1.303.
         */
        public static float spawn(float axes, float anim, float degrees) {
            degrees *= 0.017453292F;
            // Anim outside 0..1 extrapolates rather than clamping: anim 2 gives 2×axes minus the
            // radians.
            return axes * anim + (degrees * (1 - anim));
        }

        public static float headYaw(float yaw, float coeff) {
            // 57.295776 is degrees per radian, so yaw 90 with coeff 0.5 gives about 0.785.
            return yaw / 57.295776F * coeff;
        }

        public static float getIdleMod(float anim, float coeff) {
            // The result stops at 0 from below only. Anim 0.5 with coeff 3 gives -0.5, which is
            // returned as 0.
            return 1F - (anim * coeff) < 0 ? 0 : 1F - (anim * coeff);
        }

        public static float getMoveMod(float anim, float coeff) {
            // The result is capped at 1 from above only. Anim 0.2 with coeff 3 gives 0.6, and anim
            // 0.5 gives 1.
            return anim * coeff > 1 ? 1 : anim * coeff;
        }

        // Eases the "<name>Mod" value towards 1 while the animation runs and back to 0 afterwards
        public static float getAnimationMod(Entity entity, String name, float speed, double maxTick) {
            // Each animation name keeps its own Mod, Anim, Tick and Loop entries, so several
            // animations can run side by side.
            double mod = entity.getPersistentData().m_128459_(name + "Mod");
            // Steps use three times the m_91297_ value of the Minecraft client instance, so this
            // only works where that client exists.
            double frames = Minecraft.m_91087_().m_91297_() * 3.0;
            if (entity.getPersistentData().m_128471_(name + "Anim")) {
                double tick = entity.getPersistentData().m_128459_(name + "Tick");
                // The animation stops only when Tick has reached maxTick and Loop is already set.
                // Mod is returned unchanged here and fades through the else branch on later calls.
                if (!(tick < maxTick) && entity.getPersistentData().m_128471_(name + "Loop")) {
                    entity.getPersistentData().m_128379_(name + "Anim", false);
                    entity.getPersistentData().m_128379_(name + "Loop", false);
                    entity.getPersistentData().m_128347_(name + "Tick", 0);
                    return (float) mod;
                }
                entity.getPersistentData().m_128347_(name + "Tick", tick + frames);
                // Mod closes the fraction speed*frames of its gap to 1. From 0, with speed 0.1 and
                // frames 1.5, it goes to 0.15 and then 0.2775.
                mod = mod + (1 - mod) * (speed * frames);
                entity.getPersistentData().m_128347_(name + "Mod", mod);
                // Loop marks that the ease-in is nearly complete, which the stop condition above
                // requires.
                if (mod > 0.98) entity.getPersistentData().m_128379_(name + "Loop", true);
            } else {
                if (mod > 0) {
                    // The same fraction pulls Mod toward 0 once Anim is cleared. A Mod of 0 is
                    // left as it is.
                    mod = mod + (0 - mod) * (speed * frames);
                    entity.getPersistentData().m_128347_(name + "Mod", mod);
                }
            }
            return (float) mod;
        }

        public static float spin(float time, float speed, float multiplier) {
            // Java's % keeps the sign of time*speed, so the angle wraps into 0..6.282 only for
            // non-negative input. Time 10 with speed 1 gives 3.718 before the multiplier.
            return (time * speed % 6.282F) * multiplier;
        }

        public static float keyFrame(float degrees, float anim) {
            degrees *= 0.017453292F;
            // Clamping anim keeps the key frame within its pose: 90 degrees with anim 1.5 gives
            // 1.5708, and with anim -1 gives 0.
            anim = anim < 0 ? 0 : anim;
            anim = anim > 1 ? 1 : anim;
            return degrees * anim;
        }

        public static float keyFrame(float degrees, float coeff, float anim) {
            degrees *= 0.017453292F;
            anim = anim < 0 ? 0 : anim;
            anim = anim > 1 ? 1 : anim;
            return degrees * coeff * anim;
        }
    }

    public class effect {

        public static float cyclicPause(float time, float speed, float shift) {
            // Shift counts turns, like phase in render. The m_14089_ value is halved and centred
            // on 0.5.
            return 0.5F + Mth.m_14089_(time * speed + shift * 6.283F) * 0.5F;
        }
    }

    public class entity {

        // The off-hand item's display name ("[name]") carries the animation to start
        public static void update(Entity entity) {
            // An empty off hand or a non-living entity gives count 0, and nothing happens.
            int count = entity instanceof LivingEntity livingEntity && livingEntity.m_21206_().m_41613_() > 0 ? livingEntity.m_21206_().m_41613_() : 0;
            if (count > 0) {
                String value = entity instanceof LivingEntity livingEntity ? livingEntity.m_21206_().m_41611_().getString() : "[null]";
                // Dropping the first and last characters requires a display string of at least two
                // characters, or substring throws.
                String name = value.substring(1, value.length() - 1);
                entity.getPersistentData().m_128379_(name + "Anim", true);
            }
        }

        public static void playOnClient(String name, Entity animatable) {
            animatable.getPersistentData().m_128379_(name + "Anim", true);
        }

        // Puts a named item into the off hand for a few ticks so the animation name reaches the client
        public static void playOnServer(String name, Entity animatable, LevelAccessor world) {
            if (animatable == null) return;
            // Whatever was in the off hand is replaced here and put back afterwards.
            ItemStack held = animatable instanceof LivingEntity livingEntity ? livingEntity.m_21206_() : ItemStack.f_41583_;
            if (animatable instanceof LivingEntity livingEntity) {
                ItemStack itemstack = new ItemStack(Items.f_42616_);
                itemstack.m_41764_(1);
                livingEntity.m_21008_(InteractionHand.OFF_HAND, itemstack);
                if (livingEntity instanceof Player player) player.m_150109_().m_6596_();
            }
            (animatable instanceof LivingEntity livingEntity ? livingEntity.m_21206_() : new ItemStack(Items.f_41852_)).m_41714_(new TextComponent(name));
            new Object() {

                private int ticks = 0;
                private float waitTicks;
                private LevelAccessor world;

                public void start(LevelAccessor world, int waitTicks) {
                    this.waitTicks = waitTicks;
                    MinecraftForge.EVENT_BUS.register(this);
                    this.world = world;
                }

                @SubscribeEvent
                public void tick(TickEvent.ServerTickEvent event) {
                    // Counting only END phases makes run fire on the fourth completed server tick
                    // after start.
                    if (event.phase == TickEvent.Phase.END) {
                        this.ticks++;
                        if (this.ticks >= this.waitTicks) this.run();
                    }
                }

                private void run() {
                    if (animatable instanceof LivingEntity livingEntity) {
                        livingEntity.m_21008_(InteractionHand.OFF_HAND, held);
                        if (livingEntity instanceof Player player) player.m_150109_().m_6596_();
                    }
                    // Unregistering stops further ticks, so the restore happens once.
                    MinecraftForge.EVENT_BUS.unregister(this);
                }
            }.start(world, 4);
        }
    }
}
