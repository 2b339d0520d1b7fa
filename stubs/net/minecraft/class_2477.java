// Stand-in for Minecraft 1.19.4: Language (the mod's assets/<id>/lang/en_us.json)
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.impl.Agent;

public class class_2477 {
    private static Map<String, String> entries;

    public static synchronized String translate(String key) {
        if (entries == null) {
            entries = new HashMap<>();
            // Reads only this mod's en_us file; Minecraft merges every loaded language file.
            String path = "assets/" + Agent.mod().get("id").getAsString() + "/lang/en_us.json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
                if (in != null) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                }
            } catch (Exception e) {
                throw new IllegalStateException(path, e);
            }
        }
        return entries.getOrDefault(key, key);
    }
}
