// Stand-in for Minecraft's EquipmentSlotGroup: where an attribute modifier applies, read by name.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;

import java.util.Locale;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;

    public static final Codec<EquipmentSlotGroup> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), EquipmentSlotGroup::getSerializedName);

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
