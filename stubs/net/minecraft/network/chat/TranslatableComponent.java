// Stand-in for Minecraft 1.18.2.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record TranslatableComponent(String key) implements Component {
    public String getString() {
        return Language.get(key);
    }
}
