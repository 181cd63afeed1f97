// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered at class init.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class Blocks {
    public static final Block AIR = passable("air");
    /**
     * Water and lava have no level property here, unlike the game, where both carry a fluid level
     * from 0 to 15.
     */
    public static final Block WATER = passable("water");
    public static final Block LAVA = passable("lava");
    public static final Block STONE = block("stone");
    /**
     * Lacks the snowy property the game's grass block has.
     */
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
    /**
     * Lacks the lit property the game's redstone ore has.
     */
    public static final Block REDSTONE_ORE = block("redstone_ore");
    public static final Block EMERALD_ORE = block("emerald_ore");
    public static final Block DIAMOND_ORE = block("diamond_ore");
    public static final Block SEA_LANTERN = block("sea_lantern");
    public static final Block LANTERN = block("lantern", HANGING, WATERLOGGED);
    public static final Block IRON_CHAIN = block("iron_chain", AXIS, WATERLOGGED);
    public static final Block LADDER = register("ladder", LadderBlock::new, Properties.of());
    /**
     * Has only a facing, while the game's trapdoor also has open, half, powered and waterlogged.
     */
    public static final Block OAK_TRAPDOOR = block("oak_trapdoor", HORIZONTAL_FACING);
    /**
     * Lacks the chest type (single, left or right) the game uses to join double chests.
     */
    public static final Block CHEST = entityBlock("chest", ChestBlockEntity::new, HORIZONTAL_FACING, WATERLOGGED);
    /**
     * Lacks the open property the game's barrel has.
     */
    public static final Block BARREL = entityBlock("barrel", BarrelBlockEntity::new, FACING);
    /**
     * Has no state properties and inherits a null ticker, so it never ticks here, while the game's
     * trial spawner carries its spawner state and ominous flag and has a ticker.
     */
    public static final Block TRIAL_SPAWNER = entityBlock("trial_spawner", TrialSpawnerBlockEntity::new);
    public static final Block SHORT_GRASS = passable("short_grass");
    public static final Block TALL_GRASS = tallPlant("tall_grass");
    public static final Block DANDELION = passable("dandelion");
    public static final Block POPPY = passable("poppy");
    public static final Block ALLIUM = passable("allium");
    public static final Block CORNFLOWER = passable("cornflower");
    public static final Block OXEYE_DAISY = passable("oxeye_daisy");
    public static final Block LILY_OF_THE_VALLEY = passable("lily_of_the_valley");
    public static final Block ROSE_BUSH = tallPlant("rose_bush");
    public static final Block LILAC = tallPlant("lilac");
    public static final Block PEONY = tallPlant("peony");
    public static final Block LILY_PAD = block("lily_pad");
    /**
     * Lacks the tilt property the game's big dripleaf has.
     */
    public static final Block BIG_DRIPLEAF = block("big_dripleaf", HORIZONTAL_FACING, WATERLOGGED);
    public static final Block BIG_DRIPLEAF_STEM = passable("big_dripleaf_stem", HORIZONTAL_FACING, WATERLOGGED);
    public static final Block SMALL_DRIPLEAF = passable("small_dripleaf", HORIZONTAL_FACING, DOUBLE_BLOCK_HALF, WATERLOGGED);

    private static Block block(String name, Property<?>... stateProperties) {
        return register(name, Block::new, Properties.of().stateProperties(stateProperties));
    }

    private static Block passable(String name, Property<?>... stateProperties) {
        return register(name, Block::new, Properties.of().noCollision().stateProperties(stateProperties));
    }

    private static Block tallPlant(String name) {
        return register(name, DoublePlantBlock::new, Properties.of().noCollision());
    }

    private static Block entityBlock(String name, java.util.function.BiFunction<BlockPos, BlockState, BlockEntity> factory, Property<?>... stateProperties) {
        return register(name, properties -> new BaseEntityBlock(properties) {
            @Override
            public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
                return factory.apply(pos, state);
            }
        }, Properties.of().stateProperties(stateProperties));
    }

    private static Block register(String name, java.util.function.Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
