// Stand-in for Minecraft's ValueOutput: writes a block entity's saved values into a plain map.
package net.minecraft.world.level.storage;

import java.util.Map;

import com.mojang.serialization.Codec;

public class ValueOutput {
    private final Map<String, Object> values;

    public ValueOutput(Map<String, Object> values) {
        this.values = values;
    }

    public void putLong(String key, long value) {
        this.values.put(key, value);
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        this.values.put(key, value);
    }
}
