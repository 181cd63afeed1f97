// Stand-in for DataFixerUpper's Codec: decodes Gson JSON, errors name the field path.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

@FunctionalInterface
public interface Codec<A> {
    /**
     * Returns the value or throws DecodeException, unlike DataFixerUpper's Codec, which decodes
     * through DynamicOps and reports errors in a DataResult.
     */
    A decode(JsonElement json);

    Codec<Boolean> BOOL = json -> primitive(json).getAsBoolean();
    Codec<Integer> INT = json -> primitive(json).getAsInt();
    Codec<Float> FLOAT = json -> primitive(json).getAsFloat();
    Codec<Double> DOUBLE = json -> primitive(json).getAsDouble();
    Codec<String> STRING = json -> primitive(json).getAsString();

    private static JsonPrimitive primitive(JsonElement json) {
        if (json instanceof JsonPrimitive p) return p;
        throw new DecodeException("not a number, string or boolean: " + json);
    }

    static <T> T at(String segment, Supplier<T> decoding) {
        try {
            return decoding.get();
        } catch (RuntimeException e) {
            DecodeException d = e instanceof DecodeException x ? x : new DecodeException(e.getMessage() != null ? e.getMessage() : e.toString());
            String path = segment.isEmpty() || d.path.isEmpty() || d.path.startsWith("[") ? segment + d.path : segment + "." + d.path;
            throw (DecodeException) new DecodeException(path, d.reason).initCause(d.getCause() != null ? d.getCause() : e);
        }
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return obj -> {
            JsonElement value = obj.get(name);
            return value == null || value.isJsonNull() ? Optional.empty() : Optional.of(at(name, () -> decode(value)));
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return obj -> optionalFieldOf(name).decode(obj).orElseThrow(() -> new DecodeException(name, "missing field"));
    }

    default MapCodec<A> optionalFieldOf(String name, A dflt) {
        return obj -> optionalFieldOf(name).decode(obj).orElse(dflt);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!(json instanceof JsonArray array)) throw new DecodeException("not a list: " + json);
            List<A> out = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                out.add(at("[" + i + "]", () -> decode(element)));
            }
            return List.copyOf(out);
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        // The from function is ignored in this stub, while DataFixerUpper's xmap uses it to
        // encode.
        return json -> at("", () -> to.apply(decode(json)));
    }

    /**
     * The type function is unused here because nothing is encoded; DataFixerUpper uses it to write
     * the type key.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> typeField = fieldOf(typeKey);
        MapCodec<E> byType = obj -> codec.apply(typeField.decode(obj)).decode(obj);
        return byType.codec();
    }

    class DecodeException extends JsonParseException {
        private final String path, reason;

        public DecodeException(String reason) {
            this("", reason);
        }

        public DecodeException(String path, String reason) {
            super(path.isEmpty() ? reason : path + ": " + reason);
            this.path = path;
            this.reason = reason;
        }
    }
}
