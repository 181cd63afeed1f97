// Stand-in for Minecraft's Attributes: the vanilla attributes the mod and its data name.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor");
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness");
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage");
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed");

    static {
        for (String name : new String[] {"knockback_resistance", "luck", "max_health", "movement_speed"}) register(name);
    }

    /**
     * Registers a bare Attribute, where Minecraft's attributes are ranged, with default, minimum
     * and maximum values.
     */
    private static Holder<Attribute> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, Identifier.withDefaultNamespace(name), new Attribute());
    }
}
