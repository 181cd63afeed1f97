// Stand-in for Minecraft's LootContext: loot parameters and the random a roll draws from.
package net.minecraft.world.level.storage.loot;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

public record LootContext(LootParams params, RandomSource getRandom) {
    private static final Map<ServerLevel, Map<Identifier, RandomSource>> SEQUENCES = new WeakHashMap<>();

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public boolean hasParameter(ContextKey<?> key) {
        return params.hasParameter(key);
    }

    public record Builder(LootParams params) {
        public LootContext create(Optional<Identifier> randomSequence) {
            // Sequences here are seeded from the id's hash alone, while Minecraft also mixes in
            // the world seed.
            return new LootContext(params, randomSequence.map(id -> SEQUENCES.computeIfAbsent(params.getLevel(), l -> new HashMap<>()).computeIfAbsent(id,
                    i -> RandomSource.create(Hashing.murmur3_128().hashString(i.toString(), StandardCharsets.UTF_8).asLong()))).orElseGet(params.getLevel()::getRandom));
        }
    }
}
