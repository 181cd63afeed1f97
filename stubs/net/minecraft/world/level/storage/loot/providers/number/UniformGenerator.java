// Stand-in for Minecraft's UniformGenerator: a number drawn uniformly between min and max (both included for whole numbers).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    @Override
    public float getFloat(LootContext context) {
        float low = min.getFloat(context);
        return low + context.getRandom().nextFloat() * (max.getFloat(context) - low);
    }

    @Override
    public int getInt(LootContext context) {
        int low = min.getInt(context);
        int high = max.getInt(context);
        return high <= low ? low : context.getRandom().nextIntBetweenInclusive(low, high);
    }
}
