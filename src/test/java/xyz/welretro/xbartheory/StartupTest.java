/*
 * Checks what StandInHost.boot() leaves behind: the mod's items, blocks, block entity type, tower
 * generator, interior types and loot function types in their registries, the creative tab
 * contents, and a config file holding both settings. The second test writes its own values to that
 * file, runs MidnightConfig.init again and reads them back through XbtConfig's static fields. It
 * puts the old file back in finally.
 */
package xyz.welretro.xbartheory;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import eu.midnightdust.lib.config.MidnightConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.StandInHost;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.items.XbtItems;
import xyz.welretro.xbartheory.worldgen.tower.DefaultTowerGenerator;
import xyz.welretro.xbartheory.worldgen.tower.TowerInteriorType;

class StartupTest {
    /**
     * A relative path, resolved against the directory the tests run in; both tests read it, and
     * the second one also overwrites it.
     */
    private static final Path CONFIG = Path.of("config", "x-bar-theory.json");

    @Test
    void bootRegistersTheModsContent() throws Exception {
        StandInHost.boot();
        for (String item : List.of("heart_of_the_skies", "celestial_token", "auroran_token")) {
            assertNotNull(BuiltInRegistries.ITEM.getValue(XBarTheory.id(item)), item);
        }
        assertEquals(XbtBlocks.CRUMBLING_SMOOTH_STONE, BuiltInRegistries.BLOCK.getValue(XBarTheory.id("crumbling_smooth_stone")));
        assertEquals(XbtBlocks.CRUMBLING_SMOOTH_STONE.asItem(), BuiltInRegistries.ITEM.getValue(XBarTheory.id("crumbling_smooth_stone")));
        assertEquals(XbtBlocks.CELESTIAL_NEXUS.asItem(), BuiltInRegistries.ITEM.getValue(XBarTheory.id("celestial_nexus")));
        assertNotNull(BuiltInRegistries.BLOCK.getValue(XBarTheory.id("restitution_smooth_stone")));
        // The restitution stone is a block without an item: asItem() gives Items.AIR and the item
        // registry holds nothing under its id.
        assertEquals(Items.AIR, XbtBlocks.RESTITUTION_SMOOTH_STONE.asItem());
        assertNull(BuiltInRegistries.ITEM.getValue(XBarTheory.id("restitution_smooth_stone")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(XBarTheory.id("celestial_nexus")));
        // The tower generator is keyed by the vanilla stone bricks id rather than the mod's
        // namespace, and it must be a DefaultTowerGenerator.
        assertInstanceOf(DefaultTowerGenerator.class, XbtRegistries.TOWER_GENERATORS.getValue(Identifier.parse("minecraft:stone_bricks")));
        assertNotNull(TowerInteriorType.REGISTRY.getValue(XBarTheory.id("classic")));
        assertNotNull(TowerInteriorType.REGISTRY.getValue(XBarTheory.id("parkour")));
        assertNotNull(BuiltInRegistries.LOOT_FUNCTION_TYPE.getValue(XBarTheory.id("nexus_potion")));
        assertNotNull(BuiltInRegistries.LOOT_FUNCTION_TYPE.getValue(XBarTheory.id("affix_item")));

        var tabs = StandInHost.creativeTabContents();
        // Each tab must hold exactly these items in this order, so an extra or reordered entry
        // fails the test.
        assertEquals(List.of(XbtItems.HEART_OF_THE_SKIES, XbtItems.CELESTIAL_TOKEN, XbtItems.AURORAN_TOKEN), tabs.get(CreativeModeTabs.INGREDIENTS).stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(XbtBlocks.CRUMBLING_SMOOTH_STONE.asItem()), tabs.get(CreativeModeTabs.BUILDING_BLOCKS).stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(XbtBlocks.CELESTIAL_NEXUS.asItem()), tabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream().map(ItemStack::getItem).toList());

        // Only the presence of both keys is checked, not their values.
        JsonObject written = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        assertTrue(written.has("unlimitedTrades") && written.has("tradeRefreshInterval"), written.toString());
    }

    @Test
    void configFileValuesAreReadIntoXbtConfig() throws Exception {
        StandInHost.boot();
        String before = Files.readString(CONFIG);
        try {
            // These values differ from the ones NexusTradingTest resets to (false and 72000), so a
            // successful read is visible in the fields.
            Files.writeString(CONFIG, "{\"unlimitedTrades\": true, \"tradeRefreshInterval\": 1200}");
            MidnightConfig.init(XBarTheory.MOD_ID, XbtConfig.class);
            assertTrue(XbtConfig.unlimitedTrades);
            assertEquals(1200, XbtConfig.tradeRefreshInterval);
        } finally {
            // Writing the old text back and reading it again restores the static fields, which
            // later tests in the same run read.
            Files.writeString(CONFIG, before);
            MidnightConfig.init(XBarTheory.MOD_ID, XbtConfig.class);
        }
    }
}
