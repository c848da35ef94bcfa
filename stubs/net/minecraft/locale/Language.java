// Stand-in for Minecraft 1.18.2: the en_us texts of the loaded mods.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {

    private static final Map<String, String> TEXTS = new HashMap<>();

    // Adds the texts of one lang file (a JSON object of key and text)
    @SuppressWarnings("unchecked")
    public static void load(InputStream in) {
        TEXTS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
    }

    // The text for key, or the key itself where no file has it
    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
