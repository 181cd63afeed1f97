// Stand-in for Minecraft's IntProviders: the int provider codecs (a plain int or a uniform range).
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class IntProviders {
    /**
     * Any pair is accepted here, where Minecraft's uniform codec rejects a max below the min.
     */
    private static final Codec<UniformInt> UNIFORM = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("min_inclusive").forGetter(UniformInt::minInclusive),
            Codec.INT.fieldOf("max_inclusive").forGetter(UniformInt::maxInclusive)
    ).apply(instance, UniformInt::of));
    private static final Codec<String> TYPE = Codec.STRING.fieldOf("type").codec();

    public static final Codec<IntProvider> CODEC = json -> {
        if (json != null && json.isJsonPrimitive()) return ConstantInt.of(Codec.INT.decode(json));
        String type = TYPE.decode(json);
        // Only uniform is known here, where Minecraft also reads constant, biased_to_bottom,
        // clamped, clamped_normal and weighted_list.
        if (!type.equals("minecraft:uniform") && !type.equals("uniform")) throw new Codec.DecodeException("type", "unknown int provider type " + type);
        return UNIFORM.decode(json);
    };

    public static final Codec<IntProvider> POSITIVE_CODEC = CODEC.xmap(provider -> {
        if (provider.getMinValue() < 1) throw new IllegalArgumentException("value must be positive (>= 1): " + provider.getMinValue());
        return provider;
    }, provider -> provider);
}
