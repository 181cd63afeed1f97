// Stand-in for Minecraft's data pack reload: decodes every data/ file on the classpath into the registries at start.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public final class DataPackLoader {
    private DataPackLoader() {
    }

    public static void load() {
        Map<String, URL> files = ClasspathPack.list("data");
        loadBlockTags(files);
        for (DynamicRegistries.Entry<?> entry : DynamicRegistries.entries()) {
            loadDynamicRegistry(files, entry);
        }
        loadRegistry(files, Registries.VILLAGER_TRADE, VillagerTrade.CODEC);
        loadRegistry(files, Registries.TRADE_SET, TradeSet.CODEC);
        loadLootTables(files);
    }

    private static void loadBlockTags(Map<String, URL> files) {
        forEachFile(files, "tags/block", (id, json) -> {
            List<Block> blocks = new ArrayList<>();
            for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
                Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(value.getAsString()));
                if (block == null) {
                    throw new IllegalArgumentException("unknown block " + value.getAsString());
                }
                blocks.add(block);
            }
            BuiltInRegistries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, id), blocks);
        });
    }

    private static <T> void loadDynamicRegistry(Map<String, URL> files, DynamicRegistries.Entry<T> entry) {
        loadRegistry(files, entry.key(), entry.codec());
    }

    private static <T> void loadRegistry(Map<String, URL> files, ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
        Registry<T> registry = RegistryAccess.ROOT.getOrCreate(key);
        Identifier registryId = key.identifier();
        String folder = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
        forEachFile(files, folder, (id, json) -> Registry.register(registry, id, codec.decode(json)));
    }

    private static void loadLootTables(Map<String, URL> files) {
        Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>(BuiltInLootTables.builtIn());
        Map<ResourceKey<LootTable>, LootTableSource> sources = new LinkedHashMap<>();
        tables.keySet().forEach(key -> sources.put(key, LootTableSource.VANILLA));
        forEachFile(files, "loot_table", (id, json) -> {
            ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, id);
            sources.put(key, tables.containsKey(key) ? LootTableSource.REPLACED : LootTableSource.MOD);
            tables.put(key, LootTable.CODEC.decode(json));
        });
        tables.forEach((key, table) -> {
            LootTable.Builder builder = table.toBuilder();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, sources.get(key), RegistryAccess.ROOT);
            Registry.register(BuiltInRegistries.LOOT_TABLE, key, builder.build());
        });
    }

    private static void forEachFile(Map<String, URL> files, String folder, FileLoader loader) {
        files.forEach((path, url) -> {
            int slash = path.indexOf('/');
            String prefix = folder + "/";
            if (slash < 0 || !path.endsWith(".json") || !path.startsWith(prefix, slash + 1)) {
                return;
            }
            String name = path.substring(slash + 1 + prefix.length(), path.length() - ".json".length());
            Identifier id = Identifier.fromNamespaceAndPath(path.substring(0, slash), name);
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                loader.load(id, JsonParser.parseReader(reader));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Failed to load data/" + path + ": " + e.getMessage(), e);
            }
        });
    }

    @FunctionalInterface
    private interface FileLoader {
        void load(Identifier id, JsonElement json) throws IOException;
    }
}
