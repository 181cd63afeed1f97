// Stand-in for Minecraft's ExtraCodecs: list codecs in Minecraft's JSON shapes.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import java.util.List;

/**
 * An empty list throws here, where Minecraft's nonEmptyList returns an error result instead.
 */
public final class ExtraCodecs {
    public static <E> Codec<List<E>> compactListCodec(Codec<E> element) {
        Codec<List<E>> list = element.listOf();
        return json -> json != null && json.isJsonArray() ? list.decode(json) : List.of(element.decode(json));
    }

    public static <E> Codec<List<E>> nonEmptyList(Codec<List<E>> codec) {
        return json -> {
            List<E> list = codec.decode(json);
            if (list.isEmpty()) throw new Codec.DecodeException("list must have contents");
            return list;
        };
    }
}
