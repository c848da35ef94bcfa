package net.midelix.obscureapi;

import java.util.HashMap;

// Values keyed by item id, such as "minecraft:netherite_helmet"
public class ObscureRegistry<V> extends HashMap<String, V> {

    /**
     * A repeated id overwrites the earlier value, which is then dropped.
     */
    public void add(String id, V value) {
        put(id, value);
    }
}
