/*
 * Loads the mod once and drives it with game events, checking what it registers and what it does.
 * All tests share the static registries, the Forge event bus and the client frame time, so a test
 * that changes one must restore it. Helpers build a tagged stack, post a craft on a fresh server
 * and return the commands it recorded, strictly parse a tellraw command's JSON, and read back a
 * tooltip's lines.
 */
package net.midelix.obscureapi;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Strictness;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObscureApiTest {

    // The registries and the event bus are static, as in the game: the mod loads once
    @BeforeAll
    static void load() throws Exception {
        // Obscure carries @Mod, so the loader constructs it and loads its en_us texts, which the
        // tooltip test reads back as its expected lines.
        ModLoader.load(Obscure.class, Init.class);
    }

    /**
     * A fresh test:blade item with the craft_message tag that the listener looks for; the rarity
     * sets the name colour, §b for RARE and §d for EPIC below.
     */
    private static ItemStack tagged(Rarity rarity) {
        Item item = new Item("test:blade", "Blade", rarity);
        item.tags.add(ItemTags.create(new ResourceLocation("forge:obscure_api/craft_message")));
        return new ItemStack(item);
    }

    // Steve crafts the stack on a server level; gives the commands that the server was given
    private static List<String> craft(ItemStack stack) {
        // A new server per craft keeps the returned list to this one craft, and the ServerLevel
        // lets the listener reach that server.
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(new Player(new ServerLevel(server), "Steve"), stack));
        return server.m_129892_().performed;
    }

    // The tellraw's JSON, parsed strictly
    private static JsonArray tellraw(String command) {
        // The prefix "tellraw @a " is 11 characters, so substring(11) leaves the JSON array;
        // strict mode makes Gson throw on malformed text rather than accept it.
        assertTrue(command.startsWith("tellraw @a "), command);
        return new GsonBuilder().setStrictness(Strictness.STRICT).create().fromJson(command.substring(11), JsonArray.class);
    }

    private static List<String> tooltip(String id) {
        ItemTooltipEvent event = new ItemTooltipEvent(new ItemStack(new Item(id, "Name", Rarity.COMMON)));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getToolTip().stream().map(line -> line.getString()).toList();
    }

    @Test
    void loadingTheModFillsTheRegistries() {
        assertEquals(5, ItemUpgrade.material.size());
        ObscureUpgradeMaterial stick = ItemUpgrade.material.get("obscure_api:creative_stick");
        assertFalse(stick.enabled());
        assertEquals(999, stick.value1());
        assertEquals(4, Obscure.item.classes.values().stream().filter(c -> c.itemClass().equals("dark_knight")).count());
        assertEquals(4, Obscure.item.bonuses.values().stream().filter(b -> b.bonus().equals("power") && b.amount() == 1).count());
        assertEquals(Set.of("ob_pandorica:black_veil_lance", "ob_pandorica:dead_lily_lance"), Obscure.item.abilities.keySet());
    }

    @Test
    void craftingATaggedItemTellsEveryPlayer() {
        List<String> commands = craft(tagged(Rarity.RARE));
        assertEquals(1, commands.size());
        JsonArray parts = tellraw(commands.get(0));
        assertTrue(parts.get(1).getAsJsonObject().get("text").getAsString().contains("Steve"));
        JsonObject item = parts.get(2).getAsJsonObject();
        assertEquals("§bBlade", item.get("text").getAsString());
        assertEquals("test:blade", item.getAsJsonObject("hoverEvent").getAsJsonObject("contents").get("id").getAsString());
        // An item name with a quote, a backslash and brackets stays inside its JSON string
        ItemStack odd = tagged(Rarity.EPIC).m_41714_(new TextComponent("a \"[b]\\ c"));
        // The custom name a "[b]\ c comes out with its brackets removed but its quote and
        // backslash kept, and it parses under strict Gson only if both were escaped.
        assertEquals("§da \"b\\ c", tellraw(craft(odd).get(0)).get(2).getAsJsonObject().get("text").getAsString());
        // An untagged item, and a level that no server runs, give no command
        assertTrue(craft(new ItemStack(Items.f_42616_)).isEmpty());
        MinecraftServer server = new MinecraftServer();
        // The level passed in is a plain Level, not a ServerLevel, so send has no server to use,
        // and the player's server records nothing.
        CraftMessage.send(new Level(), new Player(new ServerLevel(server), "Steve"), tagged(Rarity.RARE));
        assertTrue(server.m_129892_().performed.isEmpty());
    }

    @Test
    void everyCraftTextComesAsValidJson() {
        Set<String> seen = new HashSet<>();
        // Stops once seven different commands have appeared, or after 5000 crafts, so a text that
        // never turns up fails the count below.
        for (int i = 0; i < 5000 && seen.size() < 7; i++) {
            String command = craft(tagged(Rarity.COMMON)).get(0);
            tellraw(command);
            seen.add(command);
        }
        assertEquals(7, seen.size());
        // The rare text adds the link segment
        assertTrue(seen.stream().anyMatch(command -> tellraw(command).size() == 5));
    }

    @Test
    void tooltipsShowLoreThenKnowledge() {
        // The expected lines are the en_us texts of the lore and knowledge keys: three for the
        // vial, two for the prickly opal, none for test:stone.
        assertEquals(List.of("Name", "A vial of bottled knowledge.", "Holds what was once learned.", "Keep it safe."), tooltip("obscure_api:vial_of_knowledge"));
        assertEquals(List.of("Name", "An upgrade material for weapons.", "Apply it to a weapon to upgrade it."), tooltip("obscure_api:prickly_opal"));
        assertEquals(List.of("Name"), tooltip("test:stone"));
    }

    @Test
    void theOffHandCarriesTheAnimationForFourTicks() {
        MinecraftServer server = new MinecraftServer();
        Player steve = new Player(new ServerLevel(server), "Steve");
        ItemStack held = new ItemStack(Items.f_42616_);
        steve.m_21008_(InteractionHand.OFF_HAND, held);
        Hekate.entity.playOnServer("attack", steve, steve.f_19853_);
        for (int tick = 1; tick <= 3; tick++) {
            server.m_5705_(() -> true);
            // For the first three ticks the off hand holds a stack named attack, whose display
            // name adds the brackets.
            assertEquals("[attack]", steve.m_21206_().m_41611_().getString());
        }
        Hekate.entity.update(steve);
        // update runs while the attack stack is still held and sets attackAnim in the persistent
        // data.
        assertTrue(steve.getPersistentData().m_128471_("attackAnim"));
        server.m_5705_(() -> true);
        assertSame(held, steve.m_21206_());
        // The listener is gone, so a stack named again stays
        steve.m_21206_().m_41714_(new TextComponent("idle"));
        for (int tick = 0; tick < 8; tick++) server.m_5705_(() -> true);
        assertEquals("[idle]", steve.m_21206_().m_41611_().getString());
        // Alex's off hand is the empty stack, whose item reads as air named Air, so this checks
        // that an empty hand sets no AirAnim flag.
        Player empty = new Player(new Level(), "Alex");
        Hekate.entity.update(empty);
        assertFalse(empty.getPersistentData().m_128471_("AirAnim"));
    }

    @Test
    void animationModEasesInStopsAndEasesOut() {
        // The Minecraft instance is shared, so the frame time set here is put back to 1 at the
        // end.
        Minecraft.m_91087_().frameTime = 1 / 3F;
        Entity entity = new Entity(new Level(), "Dummy");
        Hekate.entity.playOnClient("wave", entity);
        // The two values fit a step of a tenth of the way to 1: 0 + 0.1 × 1 = 0.1, then 0.1 + 0.1
        // × 0.9 = 0.19.
        assertEquals(0.1, Hekate.render.getAnimationMod(entity, "wave", 0.1F, 20), 1e-6);
        assertEquals(0.19, Hekate.render.getAnimationMod(entity, "wave", 0.1F, 20), 1e-6);
        // Each frame counts 1: the tick reaches 20 on frame 20, the mod passes 0.98 on frame 38
        int frame = 2;
        // Two calls are already made and frame counts each further call; the bound of 100 ends the
        // loop if waveAnim never clears.
        while (entity.getPersistentData().m_128471_("waveAnim") && frame < 100) {
            Hekate.render.getAnimationMod(entity, "wave", 0.1F, 20);
            frame++;
        }
        assertEquals(39, frame);
        double mod = entity.getPersistentData().m_128459_("waveMod");
        assertTrue(Hekate.render.getAnimationMod(entity, "wave", 0.1F, 20) < mod);
        Minecraft.m_91087_().frameTime = 1;
    }

    @Test
    void animationHelpersFollowTheirRules() {
        // right is π/2 as a float, the radians of 90 degrees, so the expected values show these
        // helpers taking degree arguments.
        float right = 1.5707964F;
        assertEquals(-right, Hekate.render.idle(90, 0, 0, 0.5F, 0, 1), 1e-3);
        assertEquals(right / 2, Hekate.render.idle(90, 0, 0, 0, 0, 1, 0.5F), 1e-3);
        assertEquals(6 * right, Hekate.render.move(90, 90, 0, 0, 0, 2), 1e-3);
        assertEquals(1.303, Hekate.render.spawn(0.5F, 0.25F, 90), 1e-3);
        assertEquals(right / 2, Hekate.render.headYaw(90, 0.5F), 1e-3);
        assertEquals(0, Hekate.render.getIdleMod(0.5F, 4));
        assertEquals(1, Hekate.render.getMoveMod(0.5F, 4));
        assertEquals(-2, Hekate.render.spin(-1, 1, 2), 1e-3);
        assertEquals(right / 2, Hekate.render.keyFrame(45, 2), 1e-3);
        assertEquals(0, Hekate.effect.cyclicPause(0, 1, 0.5F), 1e-3);
    }
}
