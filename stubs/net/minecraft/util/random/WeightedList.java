// Stand-in for Minecraft's WeightedList: picks an element with chance proportional to its weight.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.RandomSource;

public record WeightedList<E>(List<Weighted<E>> unwrap) {
    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public static <E> Codec<WeightedList<E>> nonEmptyCodec(Codec<E> element) {
        return nonEmptyCodec(element.fieldOf("data"));
    }

    public static <E> Codec<WeightedList<E>> nonEmptyCodec(MapCodec<E> element) {
        // Any int weight is read here, where Minecraft's weighted codec accepts only non-negative
        // weights.
        MapCodec<Integer> weight = Codec.INT.fieldOf("weight");
        MapCodec<Weighted<E>> weighted = obj -> new Weighted<>(element.decode(obj), weight.decode(obj));
        return ExtraCodecs.nonEmptyList(weighted.codec().listOf()).xmap(WeightedList::new, WeightedList::unwrap);
    }

    public Optional<E> getRandom(RandomSource random) {
        int total = unwrap.stream().mapToInt(Weighted::weight).sum();
        int roll = total > 0 ? random.nextInt(total) : 0;
        for (Weighted<E> item : unwrap) {
            if ((roll -= item.weight()) < 0) return Optional.of(item.value());
        }
        return Optional.empty();
    }

    public E getRandomOrThrow(RandomSource random) {
        return getRandom(random).orElseThrow(IllegalStateException::new);
    }

    public static final class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();

        public Builder<E> add(E value, int weight) {
            items.add(new Weighted<>(value, weight));
            return this;
        }

        public WeightedList<E> build() {
            return new WeightedList<>(List.copyOf(items));
        }
    }
}
