/*
 * Appends translated lore lines, then knowledge lines, to an item's tooltip, taking each item's
 * line counts from two static registries keyed by item id. No line appears until init has hooked
 * onItemTooltip onto the Forge bus.
 */
package net.midelix.obscureapi;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class ObscureTooltips {

    // How many lore and knowledge lines each item id shows
    public static final ObscureRegistry<Integer> Lore = new ObscureRegistry<>();
    public static final ObscureRegistry<Integer> Knowledge = new ObscureRegistry<>();

    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(ObscureTooltips::onItemTooltip);
    }

    // Adds the texts lore.<namespace>.<path>.1 to .n, then knowledge.<namespace>.<path>.1 to .n
    public static void onItemTooltip(ItemTooltipEvent event) {
        String id = event.getItemStack().m_41720_().getRegistryName().toString();
        // An id such as test:stone gives the key test.stone; an id absent from a registry counts
        // 0, so its loop adds nothing.
        String key = id.replace(':', '.');
        for (int i = 1; i <= Lore.getOrDefault(id, 0); i++) event.getToolTip().add(new TranslatableComponent("lore." + key + "." + i));
        for (int i = 1; i <= Knowledge.getOrDefault(id, 0); i++) event.getToolTip().add(new TranslatableComponent("knowledge." + key + "." + i));
    }
}
