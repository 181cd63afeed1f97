// Stand-in for MidnightLib's MidnightConfig: static @Entry fields read from and written to config/<modId>.json.
package eu.midnightdust.lib.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void init(String modId, Class<?> config) {
        Path path = Path.of("config", modId + ".json");
        try {
            JsonObject json = Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonObject() : new JsonObject();
            JsonObject out = new JsonObject();
            for (Field field : config.getDeclaredFields()) {
                if (field.isAnnotationPresent(Entry.class)) {
                    if (json.has(field.getName())) {
                        field.set(null, GSON.fromJson(json.get(field.getName()), field.getGenericType()));
                    }
                    out.add(field.getName(), GSON.toJsonTree(field.get(null), field.getGenericType()));
                }
            }
            if (!json.keySet().containsAll(out.keySet())) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(out));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad config " + path.toAbsolutePath() + ": " + e.getMessage(), e);
        }
    }

    /**
     * Only category exists here, while MidnightLib's Entry also declares attributes such as min
     * and max.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String category() default "default";
    }
}
