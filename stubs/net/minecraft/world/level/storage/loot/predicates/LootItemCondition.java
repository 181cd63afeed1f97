// Stand-in for Minecraft's LootItemCondition: a test on the loot context, read from {"condition": id, ...}.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Predicate;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    MapCodec<String> TYPE = Codec.STRING.fieldOf("condition");
    Codec<LootItemCondition> CODEC = (JsonElement json) -> {
        if (!json.isJsonObject()) throw new Codec.DecodeException("not an object: " + json);
        Identifier type = Identifier.parse(TYPE.decode(json.getAsJsonObject()));
        if (type.toString().equals("minecraft:random_chance")) return LootItemRandomChanceCondition.CODEC.decode(json.getAsJsonObject());
        throw new Codec.DecodeException("condition", "unknown loot condition " + type);
    };
}
