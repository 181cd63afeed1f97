// Stand-in for Fabric API's DynamicRegistries: registries whose entries the data pack loader decodes from data/.
package net.fabricmc.fabric.api.event.registry;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class DynamicRegistries {
    public static final List<Entry<?>> ENTRIES = new ArrayList<>();

    public static <T> void register(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
        ENTRIES.add(new Entry<>(key, codec));
    }

    public record Entry<T>(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
    }
}
