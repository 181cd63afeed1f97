// Stand-in for Minecraft's NumberProviders: reads a number, {"type": "minecraft:constant", "value": v} or {"type": "minecraft:uniform", "min": a, "max": b}.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.Identifier;

public class NumberProviders {
    public static final Codec<NumberProvider> CODEC = NumberProviders::decode;
    private static final MapCodec<String> TYPE = Codec.STRING.fieldOf("type");
    private static final MapCodec<Float> VALUE = Codec.FLOAT.fieldOf("value");
    private static final MapCodec<NumberProvider> MIN = CODEC.fieldOf("min");
    private static final MapCodec<NumberProvider> MAX = CODEC.fieldOf("max");

    private static NumberProvider decode(JsonElement json) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return new ConstantValue(json.getAsFloat());
        if (!json.isJsonObject()) throw new Codec.DecodeException("not a number or a number provider: " + json);
        JsonObject obj = json.getAsJsonObject();
        Identifier type = Identifier.parse(TYPE.decode(obj));
        return switch (type.toString()) {
            case "minecraft:constant" -> new ConstantValue(VALUE.decode(obj));
            case "minecraft:uniform" -> new UniformGenerator(MIN.decode(obj), MAX.decode(obj));
            default -> throw new Codec.DecodeException("type", "unknown number provider " + type);
        };
    }
}
