/*
 * A weighted list of affixes to draw from. nonEmptyCodec makes decoding fail when the affixes list
 * is empty, so a decoded pool holds at least one affix.
 */
package xyz.welretro.xbartheory.equipment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.random.WeightedList;

public record AffixPool(WeightedList<Affix> affixes) {
    public static final Codec<AffixPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        WeightedList.nonEmptyCodec(Affix.CODEC).fieldOf("affixes").forGetter(AffixPool::affixes)
    ).apply(instance, AffixPool::new));
}
