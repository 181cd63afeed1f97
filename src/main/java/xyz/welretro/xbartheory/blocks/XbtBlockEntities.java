/*
 * Registers the block entity type for the celestial nexus block in a static field, so the
 * registration runs when the class is first loaded.
 */
package xyz.welretro.xbartheory.blocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import xyz.welretro.xbartheory.XBarTheory;

public class XbtBlockEntities {
    public static final BlockEntityType<CelestialNexusBlockEntity> CELESTIAL_NEXUS = register("celestial_nexus", CelestialNexusBlockEntity::new, XbtBlocks.CELESTIAL_NEXUS);

    private static <T extends BlockEntity> BlockEntityType<T> register(String name, FabricBlockEntityTypeBuilder.Factory<? extends T> entityFactory, Block... blocks) {
        Identifier id = XBarTheory.id(name);
        return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id, FabricBlockEntityTypeBuilder.create(entityFactory, blocks).build());
    }

    /**
     * Calling this loads the class, which runs the registration in the static field above.
     */
    public static void initialize() {
    }
}
