// Stand-in for Minecraft's TrimMaterials: a few vanilla trim materials, registered in BuiltInRegistries.TRIM_MATERIAL at class init.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class TrimMaterials {
    public static final ResourceKey<TrimMaterial> QUARTZ = register("quartz");
    public static final ResourceKey<TrimMaterial> IRON = register("iron");
    public static final ResourceKey<TrimMaterial> GOLD = register("gold");
    public static final ResourceKey<TrimMaterial> DIAMOND = register("diamond");
    public static final ResourceKey<TrimMaterial> NETHERITE = register("netherite");

    private static ResourceKey<TrimMaterial> register(String name) {
        ResourceKey<TrimMaterial> key = ResourceKey.create(Registries.TRIM_MATERIAL, Identifier.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.TRIM_MATERIAL, key, new TrimMaterial(name, Component.translatable("trim_material.minecraft." + name)));
        return key;
    }
}
