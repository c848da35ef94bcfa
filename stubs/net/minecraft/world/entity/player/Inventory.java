// Stand-in for Minecraft 1.18.2.
package net.minecraft.world.entity.player;

public class Inventory {

    // Marks the inventory for syncing; the stand-in has no client to sync
    public void m_6596_() {
    }
}
