package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in (stubs/) for Minecraft's Language: reads assets/NAMESPACE/lang/en_us.json from the classpath, trying each
 * dot-separated part of a key as the namespace, and falls back to the key itself.
 */
public class Language {
    private static final Map<String, Map<String, String>> NAMESPACES = new ConcurrentHashMap<>();

    public static String translate(String key) {
        for (String namespace : key.split("\\.")) {
            // Minecraft has no static translate. It looks keys up through Language.getInstance(),
            // loaded from resource packs, not from a file per key part.
            String text = NAMESPACES.computeIfAbsent(namespace, Language::load).get(key);
            if (text != null) {
                return text;
            }
        }
        return key;
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) {
                return Map.of();
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
