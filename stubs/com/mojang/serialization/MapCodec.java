// Stand-in for DataFixerUpper's MapCodec: decodes fields out of a Gson JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject obj);

    public Codec<A> codec() {
        return json -> {
            if (json == null || !json.isJsonObject()) throw new Codec.DecodeException("not an object: " + json);
            return decode(json.getAsJsonObject());
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    public <B> MapCodec<B> xmap(Function<A, B> to, Function<B, A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public B decode(JsonObject obj) {
                A a = self.decode(obj);
                try {
                    return to.apply(a);
                } catch (RuntimeException e) {
                    throw Codec.DecodeException.at("", e);
                }
            }
        };
    }
}
