// Stand-in for Minecraft's data pack reload: decodes every data/ file on the classpath into the registries at start.
package net.minecraft.server.packs;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public final class DataPackLoader {
    public static void load() {
        Map<String, URL> files = ClasspathPack.list("data");
        forEachFile(files, "tags/block", (id, json) -> {
            // Every value must name a block here: tag references starting with #, optional object
            // entries and the replace flag that Minecraft's tag files allow are not handled.
            BuiltInRegistries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, id), json.getAsJsonObject().getAsJsonArray("values").asList().stream()
                    .map(value -> Objects.requireNonNull(BuiltInRegistries.BLOCK.getValue(Identifier.parse(value.getAsString())), "unknown block " + value)).toList());
        });
        DynamicRegistries.ENTRIES.forEach(entry -> loadRegistry(files, entry));
        loadRegistry(files, new DynamicRegistries.Entry<>(Registries.VILLAGER_TRADE, VillagerTrade.CODEC));
        loadRegistry(files, new DynamicRegistries.Entry<>(Registries.TRADE_SET, TradeSet.CODEC));

        Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>(BuiltInLootTables.builtIn());
        Map<ResourceKey<LootTable>, LootTableSource> sources = new HashMap<>();
        forEachFile(files, "loot_table", (id, json) -> {
            ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, id);
            // Classpath files are marked MOD or REPLACED here; Fabric also reports DATA_PACK for
            // tables from data packs, which this stub never gives.
            sources.put(key, tables.containsKey(key) ? LootTableSource.REPLACED : LootTableSource.MOD);
            tables.put(key, LootTable.CODEC.decode(json));
        });
        tables.forEach((key, table) -> {
            var builder = table.toBuilder();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, sources.getOrDefault(key, LootTableSource.VANILLA), RegistryAccess.ROOT);
            Registry.register(BuiltInRegistries.LOOT_TABLE, key, builder.build());
        });
    }

    private static <T> void loadRegistry(Map<String, URL> files, DynamicRegistries.Entry<T> entry) {
        Registry<T> registry = RegistryAccess.ROOT.getOrCreate(entry.key());
        Identifier id = entry.key().identifier();
        String folder = id.getNamespace().equals("minecraft") ? id.getPath() : id.getNamespace() + "/" + id.getPath();
        forEachFile(files, folder, (file, json) -> Registry.register(registry, file, entry.codec().decode(json)));
    }

    private static void forEachFile(Map<String, URL> files, String folder, BiConsumer<Identifier, JsonElement> loader) {
        files.forEach((path, url) -> {
            int slash = path.indexOf('/');
            if (slash > 0 && path.endsWith(".json") && path.startsWith(folder + "/", slash + 1)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    String name = path.substring(slash + folder.length() + 2, path.length() - ".json".length());
                    loader.accept(Identifier.fromNamespaceAndPath(path.substring(0, slash), name), JsonParser.parseReader(reader));
                } catch (Exception e) {
                    throw new IllegalStateException("Failed to load data/" + path + ": " + e.getMessage(), e);
                }
            }
        });
    }
}
