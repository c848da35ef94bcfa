// Stand-in for Minecraft 1.18.2: the client, with the frame time that the host sets.
package net.minecraft.client;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public float frameTime = 1;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public float m_91297_() {
        return frameTime;
    }
}
