// Stand-in for Minecraft's Weighted: a value with its weight in a weighted list.
package net.minecraft.util.random;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record Weighted<T>(T value, int weight) {
    public Weighted {
        if (weight < 0) throw new IllegalArgumentException("weight must be >= 0: " + weight);
    }

    public static <E> Codec<Weighted<E>> codec(Codec<E> element) {
        return codec(element.fieldOf("data"));
    }

    public static <E> Codec<Weighted<E>> codec(MapCodec<E> element) {
        MapCodec<Integer> weight = Codec.INT.fieldOf("weight");
        return new MapCodec<Weighted<E>>() {
            @Override
            public Weighted<E> decode(JsonObject obj) {
                E value = element.decode(obj);
                int w = weight.decode(obj);
                return Codec.at("weight", () -> new Weighted<>(value, w));
            }
        }.codec();
    }
}
