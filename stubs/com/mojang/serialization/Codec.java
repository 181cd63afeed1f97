// Stand-in for DataFixerUpper's Codec: decodes Gson JSON, errors name the field path.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonElement json);

    Codec<Boolean> BOOL = json -> primitive(json, "boolean", JsonPrimitive::isBoolean).getAsBoolean();
    Codec<Integer> INT = json -> {
        double d = primitive(json, "number", JsonPrimitive::isNumber).getAsDouble();
        if (d != Math.rint(d) || d < Integer.MIN_VALUE || d > Integer.MAX_VALUE) throw new DecodeException("not an int: " + json);
        return (int) d;
    };
    Codec<Long> LONG = json -> {
        JsonPrimitive p = primitive(json, "number", JsonPrimitive::isNumber);
        try {
            return p.getAsBigDecimal().longValueExact();
        } catch (ArithmeticException e) {
            throw new DecodeException("not a long: " + json);
        }
    };
    Codec<Float> FLOAT = json -> primitive(json, "number", JsonPrimitive::isNumber).getAsFloat();
    Codec<Double> DOUBLE = json -> primitive(json, "number", JsonPrimitive::isNumber).getAsDouble();
    Codec<String> STRING = json -> primitive(json, "string", JsonPrimitive::isString).getAsString();

    private static JsonPrimitive primitive(JsonElement json, String kind, java.util.function.Predicate<JsonPrimitive> test) {
        if (json != null && json.isJsonPrimitive() && test.test(json.getAsJsonPrimitive())) return json.getAsJsonPrimitive();
        throw new DecodeException("not a " + kind + ": " + json);
    }

    static <T> T at(String segment, java.util.function.Supplier<T> decoding) {
        try {
            return decoding.get();
        } catch (RuntimeException e) {
            throw DecodeException.at(segment, e);
        }
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject obj) {
                JsonElement value = obj.get(name);
                if (value == null || value.isJsonNull()) throw new DecodeException(name, "missing field");
                return at(name, () -> self.decode(value));
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public Optional<A> decode(JsonObject obj) {
                JsonElement value = obj.get(name);
                if (value == null || value.isJsonNull()) return Optional.empty();
                return Optional.of(at(name, () -> self.decode(value)));
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A dflt) {
        return optionalFieldOf(name).xmap(o -> o.orElse(dflt), Optional::ofNullable);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (json == null || !json.isJsonArray()) throw new DecodeException("not a list: " + json);
            List<A> out = new ArrayList<>();
            for (int i = 0; i < json.getAsJsonArray().size(); i++) {
                JsonElement element = json.getAsJsonArray().get(i);
                out.add(at("[" + i + "]", () -> decode(element)));
            }
            return List.copyOf(out);
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return json -> {
            A a = decode(json);
            try {
                return to.apply(a);
            } catch (RuntimeException e) {
                throw DecodeException.at("", e);
            }
        };
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> typeField = fieldOf(typeKey);
        return json -> {
            if (json == null || !json.isJsonObject()) throw new DecodeException("not an object: " + json);
            JsonObject obj = json.getAsJsonObject();
            A kind = typeField.decode(obj);
            return codec.apply(kind).decode(obj);
        };
    }

    class DecodeException extends JsonParseException {
        private final String path;
        private final String reason;

        public DecodeException(String reason) {
            this("", reason);
        }

        public DecodeException(String path, String reason) {
            super(path.isEmpty() ? reason : path + ": " + reason);
            this.path = path;
            this.reason = reason;
        }

        public static DecodeException at(String segment, RuntimeException e) {
            String inner = e instanceof DecodeException d ? d.path : "";
            String reason = e instanceof DecodeException d ? d.reason
                    : e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            String path = inner.isEmpty() || segment.isEmpty() ? segment + inner
                    : inner.startsWith("[") ? segment + inner : segment + "." + inner;
            DecodeException out = new DecodeException(path, reason);
            out.initCause(e instanceof DecodeException d && d.getCause() != null ? d.getCause() : e);
            return out;
        }
    }
}
