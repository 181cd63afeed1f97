// Stand-in for Minecraft's EquipmentSlotGroup: the slots an attribute modifier applies in, read by name.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Locale;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;

    public static final Codec<EquipmentSlotGroup> CODEC = Codec.STRING.xmap(name -> Arrays.stream(values())
            .filter(v -> v.getSerializedName().equals(name)).findFirst()
            .orElseThrow(() -> new Codec.DecodeException("unknown equipment slot group: " + name)), EquipmentSlotGroup::getSerializedName);

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
