/*
 * Declares the mod's loot table keys and hooks the loot table modify event to add an item to a
 * built-in trial chambers reward table. Each key passes through a set that rejects duplicates
 * while the class is being initialized. initialize must be called to register the listener.
 */
package xyz.welretro.xbartheory.worldgen;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.items.XbtItems;

public class XbtLootTables {
    private static final Set<ResourceKey<LootTable>> LOOT_TABLES = new HashSet<>();

    public static final ResourceKey<LootTable> SMALL_TOWER_CHEST = register("chests/tower/tower_small");

    private static ResourceKey<LootTable> register(String id) {
        return registerLootTable(ResourceKey.create(Registries.LOOT_TABLE, XBarTheory.id(id)));
    }

    private static ResourceKey<LootTable> registerLootTable(ResourceKey<LootTable> key) {
        // Set.add returns false for a key already seen, so declaring the same id twice throws
        // during static initialization.
        if (LOOT_TABLES.add(key)) {
            return key;
        } else {
            throw new IllegalArgumentException(key.identifier() + " is already a registered built-in loot table");
        }
    }

    public static void initialize() {
        LootTableEvents.MODIFY.register((key, builder, source, lookup) -> {
            // Only the built-in ominous unique reward table is changed, so a copy supplied from a
            // non-built-in source is left as it is.
            if (source.isBuiltin() && BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE.equals(key)) {
                builder.modifyPools(pool-> {
                    // modifyPools applies this to each pool of that table, and weight 2 is counted
                    // against the other entries in each pool.
                    pool.add(
                            LootItem.lootTableItem(XbtItems.HEART_OF_THE_SKIES)
                                    .setWeight(2)
                    );
                });
            }
        });
    }
}
