// Stand-in for Minecraft's BuiltInLootTables: the built-in loot tables, loaded before data ones.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public class BuiltInLootTables {
    public static final ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE =
            ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/trial_chambers/reward_ominous_unique"));

    /**
     * Minecraft's class has only keys, and its tables load from data; this builds one table in
     * code.
     */
    public static Map<ResourceKey<LootTable>, LootTable> builtIn() {
        return Map.of(TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE, new LootTable(List.of(new LootPool(context -> 1, List.of(
                new LootItem(Items.ENCHANTED_GOLDEN_APPLE, 3), new LootItem(Items.DIAMOND, 5), new LootItem(Items.GOLDEN_APPLE, 10))))));
    }
}
