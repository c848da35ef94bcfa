// Stand-in for Minecraft 1.18.2.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count = 1;
    private Component customName;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    // Empty with no item, air or no count, as in the game
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public ItemStack m_41714_(Component name) {
        customName = name;
        return this;
    }

    // The custom name, else the item's name
    public Component m_41786_() {
        return customName != null ? customName : new TextComponent(m_41720_().name);
    }

    // The name in square brackets, as chat shows it
    public Component m_41611_() {
        // Plain text here; the game also colors it by rarity and adds a hover.
        return new TextComponent("[" + m_41786_().getString() + "]");
    }

    public Rarity m_41791_() {
        return m_41720_().rarity;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return m_41720_().tags.contains(tag);
    }
}
