// Stand-in for Minecraft's LootItemCondition: a test on a loot context; the mod's data uses no condition types.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> CODEC = json -> {
        throw new Codec.DecodeException("condition", "unknown loot condition type " + Codec.STRING.fieldOf("condition").decode(json.getAsJsonObject()));
    };
}
