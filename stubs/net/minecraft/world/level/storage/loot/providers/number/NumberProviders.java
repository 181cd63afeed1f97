// Stand-in for Minecraft's NumberProviders: reads a number or {"type": "minecraft:uniform", "min": a, "max": b}.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public class NumberProviders {
    public static final Codec<NumberProvider> CODEC = json -> {
        if (json.isJsonPrimitive()) {
            int value = Math.round(Codec.FLOAT.decode(json));
            return context -> value;
        }
        JsonObject obj = json.getAsJsonObject();
        Identifier type = Identifier.CODEC.fieldOf("type").decode(obj);
        // Only minecraft:uniform is read; Minecraft also accepts constant, binomial, score and
        // other provider types.
        if (!type.toString().equals("minecraft:uniform")) throw new Codec.DecodeException("type", "unknown number provider " + type);
        NumberProvider min = NumberProviders.CODEC.fieldOf("min").decode(obj), max = NumberProviders.CODEC.fieldOf("max").decode(obj);
        return context -> {
            int low = min.getInt(context), high = max.getInt(context);
            return high <= low ? low : context.getRandom().nextIntBetweenInclusive(low, high);
        };
    };
}
