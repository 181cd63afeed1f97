// Stand-in for Minecraft's Block: a block type with its states, default state and item.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        this.defaultBlockState = builder.create(this);
    }

    public static <B extends Block> MapCodec<B> simpleCodec(java.util.function.Function<BlockBehaviour.Properties, B> factory) {
        return new MapCodec<>() {
            @Override
            public B decode(com.google.gson.JsonObject json) {
                return factory.apply(BlockBehaviour.Properties.of());
            }
        };
    }

    protected MapCodec<? extends Block> codec() {
        return simpleCodec(Block::new);
    }

    public static VoxelShape column(double sizeX, double sizeZ, double minY, double maxY) {
        return Shapes.box((8 - sizeX / 2) / 16, minY / 16, (8 - sizeZ / 2) / 16, (8 + sizeX / 2) / 16, maxY / 16, (8 + sizeZ / 2) / 16);
    }

    /**
     * Adds the properties named through this stub's Properties; in Minecraft this method is empty
     * in Block, and each block subclass adds its own properties by overriding it.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(stateProperties);
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public MutableComponent getName() {
        return Component.translatable("block." + id.identifier().getNamespace() + "." + id.identifier().getPath());
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, net.minecraft.world.item.Items.AIR);
    }
}
