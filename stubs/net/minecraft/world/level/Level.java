// Stand-in for Minecraft's Level: block states and block entities by position, entities, game time, scheduled ticks and recorded effects.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements BlockGetter {
    private static final int BORDER = 29_999_984;

    public record Sound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) {}
    public record LevelEvent(int type, BlockPos pos, int data) {}
    public record DestroyEffect(BlockPos pos, BlockState state) {}
    public record Particle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow,
                           double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
    public record ScheduledTick(BlockPos pos, Block block, long triggerTick) {}

    public final List<Sound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<DestroyEffect> destroyEffects = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    private final Long2ObjectMap<BlockState> states = new Long2ObjectOpenHashMap<>();
    private final Long2ObjectMap<BlockEntity> blockEntities = new Long2ObjectLinkedOpenHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DimensionType dimensionType = new DimensionType(-64, 384);
    private final RandomSource random;
    private final boolean clientSide;
    protected long gameTime;

    protected Level(long seed, boolean clientSide) {
        this.random = RandomSource.create(seed);
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return this.clientSide;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.ROOT;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    public DimensionType dimensionType() {
        return this.dimensionType;
    }

    public int getMinY() {
        return this.dimensionType.minY();
    }

    public int getMaxY() {
        return this.dimensionType.minY() + this.dimensionType.height() - 1;
    }

    private boolean isOutsideBuildHeight(int y) {
        return y < this.getMinY() || y > this.getMaxY();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = this.states.get(pos.asLong());
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (this.isOutsideBuildHeight(pos.getY())) return false;
        long key = pos.asLong();
        BlockState old = this.getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) {
            this.states.remove(key);
        } else {
            this.states.put(key, state);
        }
        BlockEntity entity = this.blockEntities.get(key);
        if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
            if (old.getBlock() != state.getBlock() || entity == null) {
                BlockEntity created = entityBlock.newBlockEntity(pos.immutable(), state);
                if (created != null) {
                    created.setLevel(this);
                    this.blockEntities.put(key, created);
                } else {
                    this.blockEntities.remove(key);
                }
            } else {
                entity.setBlockState(state);
            }
        } else if (entity != null) {
            this.blockEntities.remove(key);
        }
        return true;
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos.asLong());
    }

    public Collection<BlockEntity> getBlockEntities() {
        return Collections.unmodifiableCollection(this.blockEntities.values());
    }

    public void setBlockEntity(BlockEntity entity) {
        BlockPos pos = entity.getBlockPos();
        if (!entity.getType().isValid(this.getBlockState(pos))) return;
        entity.setLevel(this);
        this.blockEntities.put(pos.asLong(), entity);
    }

    public boolean mayInteract(@Nullable Entity entity, BlockPos pos) {
        return pos.getX() >= -BORDER && pos.getX() < BORDER && pos.getZ() >= -BORDER && pos.getZ() < BORDER;
    }

    public boolean addFreshEntity(Entity entity) {
        this.entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return Collections.unmodifiableList(this.entities);
    }

    public boolean isUnobstructed(@Nullable Entity except, VoxelShape shape) {
        for (Entity entity : this.entities) {
            if (entity == except) continue;
            for (AABB box : shape.toAabbs()) {
                if (box.intersects(entity.getBoundingBox())) return false;
            }
        }
        return true;
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        BlockPos at = pos.immutable();
        for (ScheduledTick pending : this.scheduledTicks) {
            if (pending.pos().equals(at) && pending.block() == block) return;
        }
        this.scheduledTicks.add(new ScheduledTick(at, block, this.gameTime + delay));
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        this.levelEvents.add(new LevelEvent(type, pos.immutable(), data));
    }

    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) {
        this.sounds.add(new Sound(entity, pos.immutable(), sound, source));
    }

    public void addDestroyBlockEffect(BlockPos pos, BlockState state) {
        this.destroyEffects.add(new DestroyEffect(pos.immutable(), state));
    }

    public void addParticle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow,
                            double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.particles.add(new Particle(options, overrideLimiter, alwaysShow, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    @SuppressWarnings("unchecked")
    public void tickBlockEntities() {
        for (BlockEntity entity : new ArrayList<>(this.blockEntities.values())) {
            BlockState state = this.getBlockState(entity.getBlockPos());
            if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state, (BlockEntityType<BlockEntity>) entity.getType());
                if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
            }
        }
    }
}
