// Stand-in for Minecraft's LootParams: the level and the parameters of a loot roll, checked against a parameter set.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

import org.jetbrains.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;
    private final Map<ContextKey<?>, Object> params;

    private LootParams(ServerLevel level, Map<ContextKey<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public boolean hasParameter(ContextKey<?> key) {
        return params.containsKey(key);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, @Nullable T value) {
            if (value == null) params.remove(key);
            else params.put(key, value);
            return this;
        }

        public LootParams create(ContextKeySet keySet) {
            for (ContextKey<?> key : params.keySet())
                if (!keySet.allowed().contains(key)) throw new IllegalArgumentException("Parameter not allowed in this set: " + key.name());
            for (ContextKey<?> key : keySet.required())
                if (!params.containsKey(key)) throw new IllegalArgumentException("Missing required parameter: " + key.name());
            return new LootParams(level, Map.copyOf(params));
        }
    }
}
