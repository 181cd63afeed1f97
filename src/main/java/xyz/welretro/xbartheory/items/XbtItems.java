/*
 * Creates and registers three items in static fields, so registration happens when the class
 * loads. initialize adds the items to the ingredients creative tab and registers the loot function
 * types. Each item's properties get their registry id before the factory builds the item.
 */
package xyz.welretro.xbartheory.items;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.items.lootfunction.XbtLootFunctionTypes;

public class XbtItems {
    /**
     * Gives back the built item, which is the same instance handed to Registry.register.
     */
    private static Item register(String name, Function<Item.Properties, Item> itemFactory, Item.Properties settings) {
        // Create the item key.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, XBarTheory.id(name));

        // Create the item instance.
        Item item = itemFactory.apply(settings.setId(itemKey));

        // Register the item.
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);

        return item;
    }

    /**
     * HEART_OF_THE_SKIES is built by HeartOfTheSkiesItem, which adds the tower-building use; the
     * two tokens are plain items that differ only in rarity.
     */
    public static final Item HEART_OF_THE_SKIES = register("heart_of_the_skies", HeartOfTheSkiesItem::new, new Item.Properties().rarity(Rarity.EPIC));
    public static final Item CELESTIAL_TOKEN = register("celestial_token", Item::new, new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item AURORAN_TOKEN = register("auroran_token", Item::new, new Item.Properties().rarity(Rarity.RARE));

    public static void initialize() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register((FabricCreativeModeTabOutput itemGroup) -> {
            itemGroup.accept(HEART_OF_THE_SKIES);
            itemGroup.accept(CELESTIAL_TOKEN);
            itemGroup.accept(AURORAN_TOKEN);
        });
        // Registers into the built-in loot function type registry, which is passed in as the
        // argument.
        XbtLootFunctionTypes.register(BuiltInRegistries.LOOT_FUNCTION_TYPE);
    }
}
