// Stand-in for Minecraft's TrimPatterns: a few vanilla trim patterns, registered in BuiltInRegistries.TRIM_PATTERN at class init.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class TrimPatterns {
    public static final ResourceKey<TrimPattern> SENTRY = register("sentry");
    public static final ResourceKey<TrimPattern> DUNE = register("dune");
    public static final ResourceKey<TrimPattern> COAST = register("coast");
    public static final ResourceKey<TrimPattern> WILD = register("wild");
    public static final ResourceKey<TrimPattern> WARD = register("ward");

    private static ResourceKey<TrimPattern> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        ResourceKey<TrimPattern> key = ResourceKey.create(Registries.TRIM_PATTERN, id);
        Registry.register(BuiltInRegistries.TRIM_PATTERN, key, new TrimPattern(id, Component.translatable("trim_pattern.minecraft." + name)));
        return key;
    }
}
