// Stand-in for Fabric API's DynamicRegistries: registries whose entries the data pack loader decodes from data/.
package net.fabricmc.fabric.api.event.registry;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class DynamicRegistries {
    private static final List<Entry<?>> ENTRIES = new ArrayList<>();

    private DynamicRegistries() {
    }

    public static <T> void register(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
        if (ENTRIES.stream().anyMatch(entry -> entry.key().equals(key))) {
            throw new IllegalStateException("Dynamic registry " + key + " is already registered");
        }
        ENTRIES.add(new Entry<>(key, codec));
    }

    public static List<Entry<?>> entries() {
        return List.copyOf(ENTRIES);
    }

    public record Entry<T>(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
    }
}
