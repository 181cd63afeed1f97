// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered in BuiltInRegistries.BLOCK at class init.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.Property;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().air());
    public static final Block WATER = register("water", Block::new, Properties.of().noCollision().noLootTable());
    public static final Block LAVA = register("lava", Block::new, Properties.of().noCollision().noLootTable().lightLevel(state -> 15));
    public static final Block STONE = block("stone");
    public static final Block GRASS_BLOCK = block("grass_block");
    public static final Block DIRT = block("dirt");
    public static final Block CLAY = block("clay");
    public static final Block GLASS = block("glass");
    public static final Block STONE_BRICKS = block("stone_bricks");
    public static final Block SMOOTH_STONE = block("smooth_stone");
    public static final Block DEEPSLATE_TILES = block("deepslate_tiles");
    public static final Block BLACKSTONE = block("blackstone");
    public static final Block BASALT = block("basalt", AXIS);
    public static final Block COAL_ORE = block("coal_ore");
    public static final Block COPPER_ORE = block("copper_ore");
    public static final Block IRON_ORE = block("iron_ore");
    public static final Block GOLD_ORE = block("gold_ore");
    public static final Block REDSTONE_ORE = block("redstone_ore");
    public static final Block EMERALD_ORE = block("emerald_ore");
    public static final Block DIAMOND_ORE = block("diamond_ore");
    public static final Block SEA_LANTERN = register("sea_lantern", Block::new, Properties.of().lightLevel(state -> 15));
    public static final Block LANTERN = register("lantern", Block::new, Properties.of().lightLevel(state -> 15).stateProperties(HANGING, WATERLOGGED));
    public static final Block IRON_CHAIN = block("iron_chain", AXIS, WATERLOGGED);
    public static final Block LADDER = register("ladder", LadderBlock::new, Properties.of());
    public static final Block OAK_TRAPDOOR = block("oak_trapdoor", HORIZONTAL_FACING);
    public static final Block CHEST = register("chest", ChestBlock::new, Properties.of());
    public static final Block BARREL = register("barrel", BarrelBlock::new, Properties.of());
    public static final Block TRIAL_SPAWNER = register("trial_spawner", TrialSpawnerBlock::new, Properties.of());
    public static final Block SHORT_GRASS = plant("short_grass");
    public static final Block TALL_GRASS = register("tall_grass", DoublePlantBlock::new, Properties.of().noCollision());
    public static final Block DANDELION = plant("dandelion");
    public static final Block POPPY = plant("poppy");
    public static final Block ALLIUM = plant("allium");
    public static final Block CORNFLOWER = plant("cornflower");
    public static final Block OXEYE_DAISY = plant("oxeye_daisy");
    public static final Block LILY_OF_THE_VALLEY = plant("lily_of_the_valley");
    public static final Block ROSE_BUSH = register("rose_bush", DoublePlantBlock::new, Properties.of().noCollision());
    public static final Block LILAC = register("lilac", DoublePlantBlock::new, Properties.of().noCollision());
    public static final Block PEONY = register("peony", DoublePlantBlock::new, Properties.of().noCollision());
    public static final Block LILY_PAD = block("lily_pad");
    public static final Block BIG_DRIPLEAF = block("big_dripleaf", HORIZONTAL_FACING, WATERLOGGED);
    public static final Block BIG_DRIPLEAF_STEM = plant("big_dripleaf_stem", HORIZONTAL_FACING, WATERLOGGED);
    public static final Block SMALL_DRIPLEAF = plant("small_dripleaf", HORIZONTAL_FACING, DOUBLE_BLOCK_HALF, WATERLOGGED);

    private static Block block(String name, Property<?>... stateProperties) {
        return register(name, Block::new, Properties.of().stateProperties(stateProperties));
    }

    private static Block plant(String name, Property<?>... stateProperties) {
        return register(name, Block::new, Properties.of().noCollision().stateProperties(stateProperties));
    }

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
