// Stand-in for Minecraft's WeightedList: picks an element with chance proportional to its weight.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;
    private final int totalWeight;

    private WeightedList(List<Weighted<E>> items) {
        this.items = List.copyOf(items);
        long total = 0;
        for (Weighted<E> item : items) total += item.weight();
        if (total > Integer.MAX_VALUE) throw new IllegalArgumentException("total weight too large: " + total);
        this.totalWeight = (int) total;
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public static <E> Codec<WeightedList<E>> nonEmptyCodec(Codec<E> element) {
        return ExtraCodecs.nonEmptyList(Weighted.codec(element).listOf()).xmap(WeightedList::new, WeightedList::unwrap);
    }

    public static <E> Codec<WeightedList<E>> nonEmptyCodec(MapCodec<E> element) {
        return ExtraCodecs.nonEmptyList(Weighted.codec(element).listOf()).xmap(WeightedList::new, WeightedList::unwrap);
    }

    public Optional<E> getRandom(RandomSource random) {
        if (totalWeight == 0) return Optional.empty();
        int roll = random.nextInt(totalWeight);
        for (Weighted<E> item : items) {
            roll -= item.weight();
            if (roll < 0) return Optional.of(item.value());
        }
        throw new IllegalStateException("roll past the total weight");
    }

    public E getRandomOrThrow(RandomSource random) {
        return getRandom(random).orElseThrow(() -> new IllegalStateException("Weighted list has no elements"));
    }

    public List<Weighted<E>> unwrap() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public static final class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();

        public Builder<E> add(E value, int weight) {
            items.add(new Weighted<>(value, weight));
            return this;
        }

        public WeightedList<E> build() {
            return new WeightedList<>(items);
        }
    }
}
