// Stand-in for Minecraft's Items: the vanilla items the mod and its data name, registered in BuiltInRegistries.ITEM at class init.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item EMERALD = register("emerald", new Item.Properties());
    public static final Item BREAD = register("bread", new Item.Properties());
    public static final Item ARROW = register("arrow", new Item.Properties());
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item.Properties().rarity(Rarity.RARE));
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item.Properties().rarity(Rarity.EPIC));
    public static final Item OMINOUS_BOTTLE = register("ominous_bottle", new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
    public static final Item BOW = register("bow", new Item.Properties().stacksTo(1));
    public static final Item SHIELD = register("shield", new Item.Properties().stacksTo(1));
    public static final Item IRON_SWORD = sword("iron_sword", 5);
    public static final Item DIAMOND_SWORD = sword("diamond_sword", 6);
    public static final Item IRON_HELMET = armor("iron_helmet", EquipmentSlotGroup.HEAD, 2, 0);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", EquipmentSlotGroup.CHEST, 6, 0);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", EquipmentSlotGroup.LEGS, 5, 0);
    public static final Item IRON_BOOTS = armor("iron_boots", EquipmentSlotGroup.FEET, 2, 0);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", EquipmentSlotGroup.HEAD, 3, 2);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", EquipmentSlotGroup.CHEST, 8, 2);
    public static final Item DIAMOND_LEGGINGS = armor("diamond_leggings", EquipmentSlotGroup.LEGS, 6, 2);
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", EquipmentSlotGroup.FEET, 3, 2);

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }

    private static Item sword(String name, double damage) {
        return register(name, new Item.Properties().stacksTo(1).component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(
                entry(Attributes.ATTACK_DAMAGE, "base_attack_damage", damage, EquipmentSlotGroup.MAINHAND),
                entry(Attributes.ATTACK_SPEED, "base_attack_speed", -2.4, EquipmentSlotGroup.MAINHAND)))));
    }

    private static Item armor(String name, EquipmentSlotGroup slot, double armor, double toughness) {
        String id = "armor." + slot.getSerializedName();
        List<ItemAttributeModifiers.Entry> entries = toughness == 0
                ? List.of(entry(Attributes.ARMOR, id, armor, slot))
                : List.of(entry(Attributes.ARMOR, id, armor, slot), entry(Attributes.ARMOR_TOUGHNESS, id, toughness, slot));
        return register(name, new Item.Properties().stacksTo(1).component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(entries)));
    }

    private static ItemAttributeModifiers.Entry entry(Holder<Attribute> attribute, String id, double amount, EquipmentSlotGroup slot) {
        return new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(Identifier.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE), slot);
    }
}
