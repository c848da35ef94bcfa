/*
 * Announces certain crafts to every player in chat. init adds onItemCrafted to the Forge event
 * bus, and each craft whose result passes the m_204117_ check against the
 * forge:obscure_api/craft_message tag reaches send. send picks a translated template, fills in the
 * player and item names, expands its placeholders into a tellraw JSON command and runs it. It does
 * nothing unless the world is a ServerLevel.
 */
package net.midelix.obscureapi;

import java.util.Random;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class CraftMessage {

    /**
     * Each call adds one more listener, so calling this twice would announce every matching craft
     * twice.
     */
    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(CraftMessage::onItemCrafted);
    }

    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (event.getCrafting().m_204117_(ItemTags.create(new ResourceLocation("forge:obscure_api/craft_message")))) {
            send(event.getPlayer().f_19853_, event.getPlayer(), event.getCrafting());
        }
    }

    public static void send(LevelAccessor world, Entity entity, ItemStack stack) {
        if (entity == null || stack == null || world == null) return;
        if (world instanceof ServerLevel server) {
            // A fresh Random is made per call. The m_14072_ result for bounds 1 and 100 must equal
            // 1 to choose the rare template, which also gets an extra link element at #4.
            boolean rare = Mth.m_14072_(new Random(), 1, 100) == 1;
            // Names end up inside a JSON string, so quotes and backslashes are escaped
            String name = stack.m_41611_().getString().replace("]", "").replace("[", "").replace("\\", "\\\\").replace("\"", "\\\"");
            // A § formatting code (yellow, aqua or light purple) colours the item name in chat.
            // Any other rarity leaves it uncoloured.
            if (stack.m_41791_() == Rarity.UNCOMMON) {
                name = "§e" + name;
            } else if (stack.m_41791_() == Rarity.RARE) {
                name = "§b" + name;
            } else if (stack.m_41791_() == Rarity.EPIC) {
                name = "§d" + name;
            }
            String command;
            if(rare) {
                command = new TranslatableComponent("craft_message.rare").getString();
            } else {
                // The non-rare key appends the m_14072_ result for bounds 1 and 6, for example
                // craft_message.3. Each template must hold the $p, $i and #1..#4 markers.
                command = new TranslatableComponent("craft_message." + Mth.m_14072_(new Random(), 1, 6)).getString();
            }
            command = command.replace("$p", entity.m_5446_().getString().replace("\\", "\\\\").replace("\"", "\\\""));
            command = command.replace("$i", name);
            // #1..#4 in the translated text are placeholders for the pieces of the tellraw JSON
            if(rare) {
                command = command.replace("#4", "\"},{\"text\":\"[Mod Community Discord]\",\"color\":\"green\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://community.example/invite\"},\"hoverEvent\":{\"action\":\"show_text\",\"contents\":\"Join\"}}]");
            } else {
                command = command.replace("#4", "\"}]");
            }
            // Example: the template "#1$p made #2$i#3!#4" with player P and item Apple becomes
            // tellraw @a ["",{"text":"P made "},{"text":"Apple","hoverEvent":{...show_item
            // minecraft:apple...}},{"text":"!"}]. The hover therefore attaches to the text between
            // #2 and #3.
            command = command.replace("#3", "\",\"hoverEvent\":{\"action\":\"show_item\",\"contents\":{\"id\":\"" + stack.m_41720_().getRegistryName().toString() + "\"}}},{\"text\":\"");
            command = command.replace("#2", "\"},{\"text\":\"");
            command = command.replace("#1", "tellraw @a [\"\",{\"text\":\"");
            // The command runs at permission level 4 from the origin, with an empty name and no
            // entity, so it does not depend on the crafting player.
            server.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, 0, 0), Vec2.f_82462_, server, 4, "", new TextComponent(""), server.m_142572_(), null).m_81324_(), command);
        }
    }
}
