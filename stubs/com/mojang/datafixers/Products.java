// Stand-in for DataFixerUpper's Products: groups of record fields that apply a constructor.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Products {
    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        /**
         * Ignores instance and only decodes, passing each field read from the same object to f.
         * DataFixerUpper's apply also encodes through the getters.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> f) {
            return RecordCodecBuilder.of(obj -> f.apply(t1.decode(obj)));
        }

        public <T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> and(P4<O, T2, T3, T4, T5> rest) {
            return new P5<>(t1, rest.t1, rest.t2, rest.t3, rest.t4);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> f) {
            return RecordCodecBuilder.of(obj -> f.apply(t1.decode(obj), t2.decode(obj)));
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> f) {
            return RecordCodecBuilder.of(obj -> f.apply(t1.decode(obj), t2.decode(obj), t3.decode(obj)));
        }
    }

    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> f) {
            return RecordCodecBuilder.of(obj -> f.apply(t1.decode(obj), t2.decode(obj), t3.decode(obj), t4.decode(obj)));
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
            RecordCodecBuilder<O, T5> t5) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> f) {
            return RecordCodecBuilder.of(obj -> f.apply(t1.decode(obj), t2.decode(obj), t3.decode(obj), t4.decode(obj), t5.decode(obj)));
        }
    }
}
