/*
 * Outcome of a generation attempt: either the shared SUCCESS instance, or Obstructed carrying the
 * packed positions that are in the way.
 */
package xyz.welretro.xbartheory.worldgen;

import it.unimi.dsi.fastutil.longs.LongList;

public sealed interface GenerateResult permits GenerateResult.Success, GenerateResult.Obstructed {
    Success SUCCESS = new Success();

    static Obstructed obstructed(LongList obstructions) {
        return new Obstructed(obstructions);
    }

    final class Success implements GenerateResult {
        /**
         * The private constructor keeps SUCCESS as the only Success instance.
         */
        private Success() {}
    }

    record Obstructed(LongList obstructions) implements GenerateResult {}
}
