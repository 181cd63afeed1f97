// Stand-in for Minecraft's Attribute: an entity attribute with its default value, read by id from BuiltInRegistries.ATTRIBUTE.
package net.minecraft.world.entity.ai.attributes;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public record Attribute(String descriptionId, double defaultValue) {
    public static final Codec<Holder<Attribute>> CODEC = BuiltInRegistries.ATTRIBUTE.holderByNameCodec();
}
