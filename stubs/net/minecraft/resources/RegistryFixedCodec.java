// Stand-in for Minecraft's RegistryFixedCodec: reads an id and resolves it in its registry at decode time.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;

public final class RegistryFixedCodec {
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey) {
        return json -> RegistryAccess.ROOT.<E>lookupOrThrow(registryKey).holderByNameCodec().decode(json);
    }
}
