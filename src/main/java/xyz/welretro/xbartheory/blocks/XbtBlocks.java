/*
 * Creates and registers the blocks, their block items where wanted, two block tags and creative
 * tab entries. Static fields run in text order, so each register call happens during class
 * loading, and a field may only use fields declared above it. initialize is the entry point: it
 * loads the block entity class, whose type needs CELESTIAL_NEXUS. It then adds the crumbling stone
 * to the building blocks tab and the nexus to the functional blocks tab.
 */
package xyz.welretro.xbartheory.blocks;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

import xyz.welretro.xbartheory.XBarTheory;

public class XbtBlocks {
    /**
     * The key is placed on the properties before the factory sees them, so the block is built with
     * its id already set.
     */
    private static Block register(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties settings, boolean shouldRegisterItem) {
        // Create a registry key for the block
        ResourceKey<Block> blockKey = keyOfBlock(name);
        // Create the block instance
        Block block = blockFactory.apply(settings.setId(blockKey));

        // Sometimes, you may not want to register an item for the block.
        // Eg: if it's a world-generation only block like maze blocks, or a technical block like `bubble_column`
        if (shouldRegisterItem) {
            // Items need to be registered with a different type of registry key, but the ID
            // can be the same.
            ResourceKey<Item> itemKey = keyOfItem(name);

            // useBlockDescriptionPrefix makes the item take its name from the block's translation
            // key rather than from an item key.
            BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
            Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);
        }

        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }

    private static ResourceKey<Block> keyOfBlock(String name) {
        return ResourceKey.create(Registries.BLOCK, XBarTheory.id(name));
    }

    private static ResourceKey<Item> keyOfItem(String name) {
        return ResourceKey.create(Registries.ITEM, XBarTheory.id(name));
    }

    public static final Block CRUMBLING_SMOOTH_STONE = register("crumbling_smooth_stone", CrumblingBlock::new, BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundType.STONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F), true);
    /**
     * Must stay below CRUMBLING_SMOOTH_STONE. The factory casts that field to CrumblingBlock and
     * the RestitutionBlock constructor writes into it, so an earlier position would hand it null.
     * No item is registered, and noCollision lets entities pass through the block.
     */
    public static final Block RESTITUTION_SMOOTH_STONE = register("restitution_smooth_stone", settings -> new RestitutionBlock(settings, (CrumblingBlock) CRUMBLING_SMOOTH_STONE), BlockBehaviour.Properties.of()
            .noCollision()
            .strength(-1, 500.0F), false);
    /**
     * A destroy time of -1 makes it unbreakable by mining, light level 15 is emitted for every
     * state, and noLootTable means it drops nothing when broken.
     */
    public static final Block CELESTIAL_NEXUS = register("celestial_nexus", CelestialNexusBlock::new, BlockBehaviour.Properties.of()
            .strength(-1, 5e6f)
            .lightLevel(state -> 15)
            .noOcclusion()
            .noLootTable(), true);

    private static TagKey<Block> tag(String id) {
        return TagKey.create(Registries.BLOCK, XBarTheory.id(id));
    }

    public static final TagKey<Block> REPLACEABLE = tag("replaceable");
    public static final TagKey<Block> FLOOR_REPLACEABLE = tag("replaceable/floor");

    public static void initialize() {
        XbtBlockEntities.initialize();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.BUILDING_BLOCKS).register((FabricCreativeModeTabOutput itemGroup) -> {
            itemGroup.accept(CRUMBLING_SMOOTH_STONE.asItem());
        });
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(itemGroup -> {
            itemGroup.accept(CELESTIAL_NEXUS.asItem());
        });
    }
}
