// Stand-in for Minecraft's LootParams: the level and the parameters of a loot roll.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.*;

import org.jetbrains.annotations.Nullable;

public record LootParams(ServerLevel getLevel, Map<ContextKey<?>, Object> params) {
    public boolean hasParameter(ContextKey<?> key) {
        return params.containsKey(key);
    }

    public record Builder(ServerLevel level, Map<ContextKey<?>, Object> params) {
        public Builder(ServerLevel level) {
            this(level, new HashMap<>());
        }

        public <T> Builder withParameter(ContextKey<T> key, @Nullable T value) {
            if (value == null) params.remove(key);
            else params.put(key, value);
            return this;
        }

        public LootParams create(ContextKeySet keySet) {
            // Only missing required keys fail here; Minecraft also throws for keys the set does
            // not allow.
            if (!params.keySet().containsAll(keySet.required())) throw new IllegalArgumentException("Missing required loot parameters: " + keySet.required());
            return new LootParams(level, Map.copyOf(params));
        }
    }
}
