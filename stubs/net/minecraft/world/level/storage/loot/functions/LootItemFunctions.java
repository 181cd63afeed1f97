// Stand-in for Minecraft's LootItemFunctions: reads a loot function by its "function" id.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.*;

import net.minecraft.core.registries.BuiltInRegistries;

public class LootItemFunctions {
    public static final Codec<LootItemFunction> CODEC = BuiltInRegistries.LOOT_FUNCTION_TYPE.byNameCodec()
            .dispatch("function", LootItemFunction::codec, (MapCodec<? extends LootItemFunction> codec) -> codec);
}
