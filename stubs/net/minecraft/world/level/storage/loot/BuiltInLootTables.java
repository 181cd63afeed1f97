// Stand-in for Minecraft's BuiltInLootTables: the stand-in's built-in loot tables, which the data pack loader loads before data ones.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public class BuiltInLootTables {
    public static final ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE =
            ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/trial_chambers/reward_ominous_unique"));

    public static Map<ResourceKey<LootTable>, LootTable> builtIn() {
        return Map.of(TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE, LootTable.lootTable().withPool(LootPool.lootPool()
                .add(LootItem.lootTableItem(Items.ENCHANTED_GOLDEN_APPLE).setWeight(3))
                .add(LootItem.lootTableItem(Items.DIAMOND).setWeight(5))
                .add(LootItem.lootTableItem(Items.GOLDEN_APPLE).setWeight(10))).build());
    }
}
