/*
 * Registers both loot function codecs under mod-namespaced ids, so loot tables can use them by the
 * names nexus_potion and affix_item.
 */
package xyz.welretro.xbartheory.items.lootfunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import xyz.welretro.xbartheory.XBarTheory;

public class XbtLootFunctionTypes {
    public static void register(Registry<MapCodec<? extends LootItemFunction>> registry) {
        Registry.register(registry, XBarTheory.id("nexus_potion"), NexusPotionLootFunction.CODEC);
        Registry.register(registry, XBarTheory.id("affix_item"), AffixItemLootFunction.CODEC);
    }
}
