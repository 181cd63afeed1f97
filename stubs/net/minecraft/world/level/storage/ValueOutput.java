// Stand-in for Minecraft's ValueOutput: writes a block entity's saved values into a plain map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public record ValueOutput(java.util.Map<String, Object> values) {
    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        values.put(key, value);
    }
}
