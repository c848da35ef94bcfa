// Stand-in for Minecraft 1.18.2.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.Level;

public class Entity {

    public Level f_19853_;
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level, String name) {
        this.f_19853_ = level;
        this.name = name;
    }

    public Component m_5446_() {
        return new TextComponent(name);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
