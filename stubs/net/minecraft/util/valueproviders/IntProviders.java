// Stand-in for Minecraft's IntProviders: the int provider codecs (a plain int or a uniform range).
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class IntProviders {
    private static final Codec<UniformInt> UNIFORM = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("min_inclusive").forGetter(UniformInt::getMinValue),
            Codec.INT.fieldOf("max_inclusive").forGetter(UniformInt::getMaxValue)
    ).apply(instance, UniformInt::of));

    public static final Codec<IntProvider> CODEC = json -> {
        if (json != null && json.isJsonPrimitive()) return ConstantInt.of(Codec.INT.decode(json));
        if (json == null || !json.isJsonObject()) throw new Codec.DecodeException("not an int provider: " + json);
        String type = Codec.STRING.fieldOf("type").decode(json.getAsJsonObject());
        return switch (type) {
            case "minecraft:uniform", "uniform" -> UNIFORM.decode(json);
            default -> throw new Codec.DecodeException("type", "unknown int provider type " + type);
        };
    };

    public static final Codec<IntProvider> POSITIVE_CODEC = CODEC.xmap(provider -> {
        if (provider.getMinValue() < 1) throw new IllegalArgumentException("value must be positive (>= 1): " + provider.getMinValue());
        return provider;
    }, provider -> provider);

    private IntProviders() {
    }
}
