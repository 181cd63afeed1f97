// Stand-in for Minecraft's BlockBehaviour: block settings and the overridable per-block behaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final ResourceKey<Block> id;
    protected final ToIntFunction<BlockState> lightEmission;
    protected final Property<?>[] stateProperties;

    /**
     * Only the id, light level and state properties reach the block here. Map color, instrument,
     * sound, strength, tool requirement, collision, occlusion and loot-table settings are stored
     * in Properties but never read, while in the game they set hardness, collision, drops and
     * sounds.
     */
    protected BlockBehaviour(Properties properties) {
        // A null id is accepted here, whereas the game throws when a block is built without setId.
        this.id = properties.id;
        this.lightEmission = properties.lightEmission;
        this.stateProperties = properties.stateProperties;
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private MapColor mapColor;
        private NoteBlockInstrument instrument;
        private SoundType soundType;
        private float destroyTime, explosionResistance;
        private boolean requiresCorrectToolForDrops, noCollision, noOcclusion, noLootTable;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private Property<?>[] stateProperties = {};

        public static Properties of() {
            return new Properties();
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties instrument(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties noCollision() {
            this.noCollision = true;
            return noOcclusion();
        }

        public Properties noOcclusion() {
            this.noOcclusion = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLootTable = true;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties stateProperties(Property<?>... stateProperties) {
            this.stateProperties = stateProperties;
            return this;
        }
    }
}
