// Stand-in for Minecraft's Language: the strings of every assets/*/lang/en_us.json, the key when missing.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.server.packs.ClasspathPack;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> strings = new HashMap<>();

    /**
     * Every namespace's en_us.json is read here, while Minecraft's default server language loads
     * only its own file.
     */
    private Language() {
        ClasspathPack.list("assets").forEach((path, url) -> {
            if (!path.matches("[^/]+/lang/en_us\\.json")) return;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException("assets/" + path, e);
            }
        });
    }

    public static Language getInstance() {
        return INSTANCE;
    }

    public String getOrDefault(String key) {
        return strings.getOrDefault(key, key);
    }
}
