package net.midelix.obscureapi;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

// Does the host's part: loads the mod through the stand-in loader and runs each job once
public class Example {

    public static void main(String[] args) throws Exception {
        // Obscure carries @Mod, so it is built and its texts loaded before the setup events are
        // posted.
        ModLoader.load(Obscure.class, Init.class);
        System.out.println(ItemUpgrade.material.size() + " materials, " + Obscure.item.classes.size() + " classes, " + Obscure.item.bonuses.size() + " bonuses, " + Obscure.item.abilities.size() + " abilities, lore " + ObscureTooltips.Lore + ", knowledge " + ObscureTooltips.Knowledge);
        // creative_stick is registered but disabled, with value1 999, as the test checks.
        System.out.println(ItemUpgrade.material.get("obscure_api:creative_stick"));

        // Steve crafts two items that a data pack tags for the craft message, and an untagged one
        MinecraftServer server = new MinecraftServer();
        Player steve = new Player(new ServerLevel(server), "Steve");
        for (Item item : List.of(new Item("example:blade", "Blade", Rarity.RARE), new Item("example:crown", "Crown", Rarity.EPIC), new Item("example:stick", "Stick", Rarity.COMMON))) {
            // The tag goes on before the craft event, which is what reads it.
            if (item.rarity != Rarity.COMMON) item.tags.add(ItemTags.create(new ResourceLocation("forge:obscure_api/craft_message")));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(steve, new ItemStack(item)));
        }
        // Prints each command the crafts sent to the server.
        server.m_129892_().performed.forEach(System.out::println);

        // Tooltips; the mod that owns vial_of_knowledge would register the item
        for (Item item : List.of(new Item("obscure_api:vial_of_knowledge", "Vial of Knowledge", Rarity.UNCOMMON), new Item("example:stone", "Stone", Rarity.COMMON))) {
            // The event starts with the item's name, and listeners append lore and knowledge after
            // it.
            ItemTooltipEvent event = new ItemTooltipEvent(new ItemStack(item));
            MinecraftForge.EVENT_BUS.post(event);
            event.getToolTip().forEach(line -> System.out.println("  " + line.getString()));
        }

        // The server names Steve's off-hand item, the client reads it and eases the animation in
        Hekate.entity.playOnServer("attack", steve, steve.f_19853_);
        // update sets the attackAnim flag that the next line prints.
        Hekate.entity.update(steve);
        System.out.println("attackAnim " + steve.getPersistentData().m_128471_("attackAnim"));
        // Each call advances the animation one frame.
        for (int frame = 1; frame <= 5; frame++) System.out.println("attack mod " + Hekate.render.getAnimationMod(steve, "attack", 0.1F, 20));
        for (int tick = 1; tick <= 4; tick++) server.m_5705_(() -> true);
        // If the off hand is empty, this prints [Air] x0, since an empty stack reads as air with
        // count 0.
        System.out.println("off hand after 4 ticks: " + steve.m_21206_().m_41611_().getString() + " x" + steve.m_21206_().m_41613_());
    }
}
