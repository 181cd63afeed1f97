// Stand-in for Minecraft's TrimPatterns: a few vanilla trim patterns, registered at class init.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class TrimPatterns {
    static {
        for (String name : new String[] {"sentry", "dune", "coast", "wild", "ward"})
            Registry.register(BuiltInRegistries.TRIM_PATTERN, Identifier.withDefaultNamespace(name), new TrimPattern());
    }
}
