// Stand-in for Fabric API's FabricRegistryBuilder: creates a static registry and adds it to the root registry.
package net.fabricmc.fabric.api.event.registry;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public record FabricRegistryBuilder<T>(ResourceKey<Registry<T>> key) {
    public static <T> FabricRegistryBuilder<T> create(ResourceKey<Registry<T>> key) {
        return new FabricRegistryBuilder<>(key);
    }

    public MappedRegistry<T> buildAndRegister() {
        return RegistryAccess.ROOT.getOrCreate(key);
    }
}
