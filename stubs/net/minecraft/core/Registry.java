// Stand-in for Minecraft's Registry: ids to values, with holders and block tags.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    Holder.Reference<T> add(ResourceKey<T> key, T value);

    Optional<Holder.Reference<T>> get(Identifier id);

    Optional<Holder.Reference<T>> getHolder(T value);

    Stream<Holder.Reference<T>> listElements();

    Optional<Holder.Reference<T>> getRandom(RandomSource random);

    void bindTag(TagKey<T> tag, Collection<T> values);

    boolean isInTag(TagKey<T> tag, T value);

    Set<Identifier> keySet();

    default T getValue(Identifier id) {
        return get(id).map(Holder::value).orElse(null);
    }

    default T getValue(ResourceKey<T> key) {
        return getValue(key.identifier());
    }

    default Optional<T> getOptional(ResourceKey<T> key) {
        return Optional.ofNullable(getValue(key));
    }

    default Identifier getKey(T value) {
        return getHolder(value).map(h -> h.key().identifier()).orElse(null);
    }


    default Codec<Holder<T>> holderByNameCodec() {
        return json -> {
            Identifier id = Identifier.CODEC.decode(json);
            // An unknown id throws Codec.DecodeException in this stub, where Minecraft's codec
            // returns an error result instead.
            return get(id).orElseThrow(() -> new Codec.DecodeException("Unknown registry key in " + key().identifier() + ": " + id));
        };
    }

    default Codec<T> byNameCodec() {
        Codec<Holder<T>> holders = holderByNameCodec();
        return json -> holders.decode(json).value();
    }

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.add(key, value);
        return value;
    }

    static <T> T register(Registry<? super T> registry, String id, T value) {
        return register(registry, Identifier.parse(id), value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registry.add(ResourceKey.create(registry.key(), id), value);
    }
}
