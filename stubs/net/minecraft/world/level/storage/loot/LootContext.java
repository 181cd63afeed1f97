// Stand-in for Minecraft's LootContext: loot parameters plus the random a roll draws from; a random sequence id gives a per-level random seeded from that id.
package net.minecraft.world.level.storage.loot;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

public class LootContext {
    private static final Map<ServerLevel, Map<Identifier, RandomSource>> SEQUENCES = new WeakHashMap<>();
    private final LootParams params;
    private final RandomSource random;

    private LootContext(LootParams params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public RandomSource getRandom() {
        return random;
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public boolean hasParameter(ContextKey<?> key) {
        return params.hasParameter(key);
    }

    public static class Builder {
        private final LootParams params;

        public Builder(LootParams params) {
            this.params = params;
        }

        public LootContext create(Optional<Identifier> randomSequence) {
            ServerLevel level = params.getLevel();
            RandomSource random = randomSequence.map(id -> {
                synchronized (SEQUENCES) {
                    return SEQUENCES.computeIfAbsent(level, l -> new HashMap<>()).computeIfAbsent(id,
                            i -> RandomSource.create(Hashing.murmur3_128().hashString(i.toString(), StandardCharsets.UTF_8).asLong()));
                }
            }).orElseGet(level::getRandom);
            return new LootContext(params, random);
        }
    }
}
