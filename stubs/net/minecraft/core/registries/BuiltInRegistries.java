// Stand-in for Minecraft's BuiltInRegistries: the registry of registries and the registries it starts with.
package net.minecraft.core.registries;

import com.mojang.serialization.Lifecycle;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.item.equipment.trim.TrimPattern;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerConfig;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(Registries.key("root"), Lifecycle.stable());
    public static final Registry<Block> BLOCK = create("block");
    public static final Registry<Item> ITEM = create("item");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create("block_entity_type");
    public static final Registry<MapCodec<? extends LootItemFunction>> LOOT_FUNCTION_TYPE = create("loot_function_type");
    public static final Registry<MobEffect> MOB_EFFECT = create("mob_effect");
    public static final Registry<Attribute> ATTRIBUTE = create("attribute");
    /**
     * Trim materials, trim patterns and loot tables are data-driven registries in Minecraft with
     * no BuiltInRegistries field; this stub keeps them here as static registries.
     */
    public static final Registry<TrimMaterial> TRIM_MATERIAL = create("trim_material");
    public static final Registry<TrimPattern> TRIM_PATTERN = create("trim_pattern");
    public static final Registry<TrialSpawnerConfig> TRIAL_SPAWNER_CONFIG = create("trial_spawner");
    public static final Registry<LootTable> LOOT_TABLE = create("loot_table");
    public static final Registry<VillagerTrade> VILLAGER_TRADE = create("villager_trade");

    private static <T> Registry<T> create(String name) {
        return RegistryAccess.ROOT.getOrCreate(Registries.<T>key(name));
    }
}
