// Stand-in for Minecraft's Items: the vanilla items the mod and its data name, registered at class init.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import static net.minecraft.world.entity.EquipmentSlotGroup.*;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item.Properties().rarity(Rarity.RARE));
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item.Properties().rarity(Rarity.EPIC));
    public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
    public static final Item BOW = register("bow", new Item.Properties().stacksTo(1));
    public static final Item IRON_SWORD = sword("iron_sword", 5);
    public static final Item IRON_HELMET = armor("iron_helmet", HEAD, 2, 0);

    static {
        for (String name : new String[] {"iron_ingot", "gold_ingot", "emerald", "bread", "arrow"}) register(name, new Item.Properties());
        register("ominous_bottle", new Item.Properties().rarity(Rarity.UNCOMMON));
        register("shield", new Item.Properties().stacksTo(1));
        sword("diamond_sword", 6);
        armor("iron_chestplate", CHEST, 6, 0);
        armor("iron_leggings", LEGS, 5, 0);
        armor("iron_boots", FEET, 2, 0);
        armor("diamond_helmet", HEAD, 3, 2);
        armor("diamond_chestplate", CHEST, 8, 2);
        armor("diamond_leggings", LEGS, 6, 2);
        armor("diamond_boots", FEET, 3, 2);
    }

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }

    private static Item sword(String name, double damage) {
        return withModifiers(name, List.of(entry(Attributes.ATTACK_DAMAGE, "base_attack_damage", damage, MAINHAND),
                entry(Attributes.ATTACK_SPEED, "base_attack_speed", -2.4, MAINHAND)));
    }

    private static Item armor(String name, EquipmentSlotGroup slot, double armor, double toughness) {
        // Modifier ids use slot names here, such as armor.head, where Minecraft names them by
        // armour type, such as armor.helmet.
        String id = "armor." + slot.getSerializedName();
        List<ItemAttributeModifiers.Entry> entries = new ArrayList<>(List.of(entry(Attributes.ARMOR, id, armor, slot)));
        if (toughness > 0) entries.add(entry(Attributes.ARMOR_TOUGHNESS, id, toughness, slot));
        return withModifiers(name, entries);
    }

    private static Item withModifiers(String name, List<ItemAttributeModifiers.Entry> entries) {
        // Only attribute modifiers are set here, where Minecraft's swords and armour also carry
        // durability, enchantable and repairable components.
        return register(name, new Item.Properties().stacksTo(1).component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.copyOf(entries))));
    }

    private static ItemAttributeModifiers.Entry entry(Holder<Attribute> attribute, String id, double amount, EquipmentSlotGroup slot) {
        return new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(Identifier.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE), slot);
    }
}
