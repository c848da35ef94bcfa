// Stand-in for Minecraft 1.18.2.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {

    public final String name;
    public final Rarity rarity;
    // The tags that the data packs give this item
    public final Set<TagKey<Item>> tags = new HashSet<>();
    private final ResourceLocation id;

    /**
     * The game's Item takes Item.Properties; here id, name and rarity are set directly.
     */
    public Item(String id, String name, Rarity rarity) {
        this.id = new ResourceLocation(id);
        this.name = name;
        this.rarity = rarity;
    }

    public ResourceLocation getRegistryName() {
        return id;
    }

    public Item m_5456_() {
        return this;
    }
}
