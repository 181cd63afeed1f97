/*
 * Describes one affix as a list of attribute entries plus a quality number, with codecs that read
 * and write it. Each entry names an attribute, a modifier operation and a value range from
 * minValue to maxValue.
 */
package xyz.welretro.xbartheory.equipment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record Affix(List<Affix.Entry> entries, double quality) {
    public static final MapCodec<Affix> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        ExtraCodecs.compactListCodec(Entry.CODEC).fieldOf("entries").forGetter(Affix::entries),
        Codec.DOUBLE.fieldOf("quality").forGetter(Affix::quality)
    ).apply(instance, Affix::new));

    public record Entry(Holder<Attribute> attribute, AttributeModifier.Operation operation, double minValue, double maxValue) {
        public static final Codec<Entry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Attribute.CODEC.fieldOf("attribute").forGetter(Entry::attribute),
            AttributeModifier.Operation.CODEC.fieldOf("operation").forGetter(Entry::operation),
            Codec.DOUBLE.fieldOf("min_value").forGetter(Entry::minValue),
            Codec.DOUBLE.fieldOf("max_value").forGetter(Entry::maxValue)
        ).apply(instance, Entry::new));
    }
}
