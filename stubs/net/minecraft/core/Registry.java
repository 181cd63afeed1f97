// Stand-in for Minecraft's Registry: ids to values, with holders and block/item tags.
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

    void bindTag(TagKey<T> tag, Collection<T> values);

    boolean isInTag(TagKey<T> tag, T value);

    default Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return get(key.identifier());
    }

    default T getValue(Identifier id) {
        return get(id).map(Holder.Reference::value).orElse(null);
    }

    default T getValue(ResourceKey<T> key) {
        return getValue(key.identifier());
    }

    default Optional<T> getOptional(ResourceKey<T> key) {
        return Optional.ofNullable(getValue(key));
    }

    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    default Identifier getKey(T value) {
        return getHolder(value).map(h -> h.key().identifier()).orElse(null);
    }

    default Optional<ResourceKey<T>> getResourceKey(T value) {
        return getHolder(value).map(Holder.Reference::key);
    }

    default Holder<T> wrapAsHolder(T value) {
        return getHolder(value).<Holder<T>>map(h -> h).orElseGet(() -> Holder.direct(value));
    }

    Optional<Holder.Reference<T>> getRandom(RandomSource random);

    default Set<Identifier> keySet() {
        return listElements().map(h -> h.key().identifier()).collect(java.util.stream.Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    default Stream<T> stream() {
        return listElements().map(Holder.Reference::value);
    }

    int size();

    default boolean containsKey(Identifier id) {
        return get(id).isPresent();
    }

    default Codec<Holder<T>> holderByNameCodec() {
        return Identifier.CODEC.<Holder<T>>xmap(
                id -> get(id).orElseThrow(() -> new IllegalArgumentException("Unknown registry key in " + key().identifier() + ": " + id)),
                h -> h.unwrapKey().map(ResourceKey::identifier).orElseGet(() -> getKey(h.value())));
    }

    default Codec<T> byNameCodec() {
        return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder);
    }

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.add(ResourceKey.create(registry.key(), id), value);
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
