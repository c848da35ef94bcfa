// Stand-in for Minecraft 1.18.2.
package net.minecraft.server;

import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {

    private final Commands commands = new Commands();

    public Commands m_129892_() {
        return commands;
    }

    // One server tick; Forge posts its tick event before and after the game's work
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        // Only posts events; no world runs.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
