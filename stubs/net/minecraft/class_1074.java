// Stand-in for the game's translations: labels from each mod's assets/<id>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class class_1074 {
    private static Map<String, String> labels;

    /** The label of a translation key, or the key itself when no language file has it. */
    public static synchronized String method_4662(String key) {
        if (labels == null) {
            labels = new HashMap<>();
            for (String id : FabricLoader.getInstance().getModIds()) {
                InputStream in = class_1074.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json");
                if (in == null) continue;
                labels.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
            }
        }
        return labels.getOrDefault(key, key);
    }
}
