// Stand-in for Minecraft's ValueInput: reads a block entity's saved values from a plain map.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

public record ValueInput(java.util.Map<String, Object> values) {
    public long getLongOr(String key, long fallback) {
        return values.get(key) instanceof Number number ? number.longValue() : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> read(String key, Codec<T> codec) {
        return Optional.ofNullable((T) values.get(key));
    }
}
