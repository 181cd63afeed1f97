// Stand-in for Minecraft's HolderSet: a fixed list of holders to draw from.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.util.RandomSource;

public record HolderSet<T>(List<Holder<T>> contents) {
    public static <T> HolderSet<T> direct(List<? extends Holder<T>> contents) {
        return new HolderSet<>(List.copyOf(contents));
    }

    public Optional<Holder<T>> getRandomElement(RandomSource random) {
        return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.nextInt(contents.size())));
    }

    public Stream<Holder<T>> stream() {
        return contents.stream();
    }
}
