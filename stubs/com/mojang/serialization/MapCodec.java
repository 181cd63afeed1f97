// Stand-in for DataFixerUpper's MapCodec: decodes fields out of a Gson JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    A decode(JsonObject obj);

    default Codec<A> codec() {
        return json -> {
            if (json == null || !json.isJsonObject()) throw new Codec.DecodeException("not an object: " + json);
            return decode(json.getAsJsonObject());
        };
    }

    /**
     * The getter is ignored in this stub, while DataFixerUpper keeps it for encoding.
     */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
