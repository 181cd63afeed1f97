// Stand-in for Minecraft's ValueInput: reads a block entity's saved values from a plain map.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    public long getLongOr(String key, long fallback) {
        return this.values.get(key) instanceof Number number ? number.longValue() : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Object value = this.values.get(key);
        if (value instanceof JsonElement json) {
            try {
                return Optional.of(codec.decode(json));
            } catch (JsonParseException e) {
                return Optional.empty();
            }
        }
        return Optional.ofNullable((T) value);
    }
}
