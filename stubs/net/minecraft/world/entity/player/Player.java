// Stand-in for Minecraft 1.18.2.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    private final Inventory inventory = new Inventory();

    public Player(Level level, String name) {
        super(level, name);
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
