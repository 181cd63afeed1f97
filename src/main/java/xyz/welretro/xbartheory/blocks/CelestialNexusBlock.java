/*
 * A block with a block entity that acts as a merchant. Using it without an item first regenerates
 * its offers on the server if they have expired, then opens the trading screen. Its outline is a
 * stacked plinth narrower than a full cube in the middle. Its ticker exists only on the client,
 * where it drives the renderer's animation.
 */
package xyz.welretro.xbartheory.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CelestialNexusBlock extends BaseEntityBlock {
    /**
     * Three stacked columns, measured in pixels. There is a 16x16 base from height 0 to 2, an 8x8
     * pillar from 2 to 11 and a 14x14 cap from 11 to 13, so the top 3 pixels of the block are
     * empty.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.column(16, 16, 0, 2),
            Block.column(8, 8, 2, 11),
            Block.column(14, 14, 11, 13));

    public CelestialNexusBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // simpleCodec rebuilds the block from its properties alone, which matches the
        // single-argument constructor.
        return simpleCodec(CelestialNexusBlock::new);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CelestialNexusBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // If the block entity is missing or of another type, the default use handling applies
        // instead.
        if (world.getBlockEntity(pos) instanceof CelestialNexusBlockEntity nexusEntity) {
            // The refresh runs before the screen opens, so the player sees current offers. On the
            // client it does nothing, because it only acts for a ServerLevel.
            nexusEntity.refreshTradesIfExpired(player, world);
            // The 0 is the merchant level passed to the trading screen.
            nexusEntity.openTradingScreen(player, this.getName(), 0);
            return InteractionResult.SUCCESS;
        }
        return super.useWithoutItem(state, world, pos, player, hit);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // A ticker exists only on the client, where it just advances the animation counter for the
        // renderer. createTickerHelper yields null unless the type is CELESTIAL_NEXUS.
        return world.isClientSide() ? BaseEntityBlock.createTickerHelper(type, XbtBlockEntities.CELESTIAL_NEXUS,
                (world1, pos, state1, blockEntity) -> CelestialNexusBlockEntity.tick(world1, pos, state1, blockEntity)
        ) : null;
    }
}
