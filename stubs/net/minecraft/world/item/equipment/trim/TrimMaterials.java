// Stand-in for Minecraft's TrimMaterials: a few vanilla trim materials, registered at class init.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class TrimMaterials {
    static {
        for (String name : new String[] {"quartz", "iron", "gold", "diamond", "netherite"})
            Registry.register(BuiltInRegistries.TRIM_MATERIAL, Identifier.withDefaultNamespace(name), new TrimMaterial());
    }
}
