// Stand-in for Minecraft 1.18.2.
package net.minecraft.util;

import java.util.Random;

public class Mth {

    public static float m_14089_(float value) {
        // Exact here; the game reads a sine table.
        return (float) Math.cos(value);
    }

    // An int from min to max, both included
    public static int m_14072_(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
