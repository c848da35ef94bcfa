// Stand-in for Forge 40: loads a mod from its classes and runs its setup events.
package net.minecraftforge.fml;

import java.io.InputStream;
import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModLoader {

    // Constructs the @Mod class, loads its en_us texts, registers the subscribers on their bus,
    // then posts common and client setup on the mod bus
    public static void load(Class<?>... classes) throws Exception {
        EventBus modBus = new EventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                type.getDeclaredConstructor().newInstance();
                try (InputStream in = type.getResourceAsStream("/assets/" + mod.value() + "/lang/en_us.json")) {
                    if (in != null) Language.load(in);
                }
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        // Always posted here; Forge posts client setup only on a client.
        modBus.post(new FMLClientSetupEvent());
    }
}
